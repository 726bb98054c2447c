package resources

import android.app.Activity
import androidx.fragment.app.Fragment
import com.jaldavex.camera.CameraActivity
import com.jaldavex.camera.ui.ibanocr.IbanOcrFragment
import com.jaldavex.camera.ui.permissions.PermissionsFragment
import com.jaldavex.camera.ui.previewpicture.PreviewPictureFragment
import com.jaldavex.camera.ui.takepicture.TakePictureFragment
import injection.InjectionProvider

/**
 * Member injection of the camera activity and its permissions screen. The application hands it
 * out as its InjectionProvider's injection (the app component), as it does for the documents
 * screens.
 */
internal interface ComponentAccessor {
    fun inject(activity: CameraActivity)
    fun inject(fragment: PermissionsFragment)
    fun inject(fragment: TakePictureFragment)
    fun inject(fragment: PreviewPictureFragment)
    fun inject(fragment: IbanOcrFragment)

    companion object {
        // Throws ClassCastException unless the application implements InjectionProvider.
        fun component(activity: Activity): ComponentAccessor = (activity.application as InjectionProvider).injection

        fun getComponent(fragment: Fragment): ComponentAccessor = component(fragment.requireActivity())
    }
}

/** The camera fragments' accessor, as ComponentAccessor.getComponent(fragment). */
internal fun Fragment.getComponent(): ComponentAccessor = ComponentAccessor.getComponent(this)
