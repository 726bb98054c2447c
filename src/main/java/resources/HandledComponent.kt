package resources

import android.app.Activity
import com.jaldavex.contentcenter.ui.ContentCenterActivity

/**
 * Injects the content center screen. The application implements it, as it does ComponentLocator.
 */
interface HandledComponent {
    fun inject(activity: ContentCenterActivity)
}

// Throws ClassCastException unless the application implements HandledComponent.
val Activity.handledComponent: HandledComponent
    get() = application as HandledComponent
