package injection

import android.app.Activity
import com.jaldavex.camera.takepicture.TakePictureActivity

/**
 * Member injection of the camera capture screen. The application hands it out as its
 * InjectionProvider's injection (the app component), as it does for the documents screens.
 */
interface ComponentAccessor {
    fun inject(activity: TakePictureActivity)

    companion object {
        // Throws ClassCastException unless the application implements InjectionProvider.
        fun get(activity: Activity): ComponentAccessor = (activity.application as InjectionProvider).injection
    }
}
