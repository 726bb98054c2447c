package resources

import android.app.Activity
import com.jaldavex.camera.CameraActivity
import injection.InjectionProvider

/**
 * Member injection of the camera activity. The application hands it out as its
 * InjectionProvider's injection (the app component), as it does for the documents screens.
 */
interface ComponentAccessor {
    fun inject(activity: CameraActivity)

    companion object {
        // Throws ClassCastException unless the application implements InjectionProvider.
        fun component(activity: Activity): ComponentAccessor = (activity.application as InjectionProvider).injection
    }
}
