package resources

import android.app.Activity
import com.jaldavex.contentcenter.ui.ContentCenterActivity
import injection.InjectionProvider

/**
 * Member injection of the content center screen. The application hands it out as its
 * InjectionProvider's injection (the app component), as it does for the camera screens.
 */
interface HandledComponent {
    fun inject(activity: ContentCenterActivity)
}

/** The activity's injector, as ContentCenterActivity reads it. */
val Activity.handledComponent: HandledComponent
    get() = (application as InjectionProvider).injection
