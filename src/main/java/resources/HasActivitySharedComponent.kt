package resources

import android.app.Activity
import com.jaldavex.documents.ui.previewpicture.PreviewPictureActivity
import injection.InjectionProvider

/**
 * Member injection of the picture preview screen. The application hands it out as its
 * InjectionProvider's injection (the app component), as it does for the documents screens.
 */
interface HasActivitySharedComponent {
    fun inject(activity: PreviewPictureActivity)

    companion object {
        // Throws ClassCastException unless the application implements InjectionProvider.
        fun get(activity: Activity): HasActivitySharedComponent = (activity.application as InjectionProvider).injection
    }
}
