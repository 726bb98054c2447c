/*
 * Base class for trackers that need a Context. postEvent either logs the payload or shows a
 * notification, depending on destination. That value is LOG here, and a subclass can override it.
 */
package analytics6

import android.content.Context
import com.jaldavex.sdk.extension.showNotification
import ir.BackgroundDrawables
import logging.Logger

abstract class BaseTracker(protected val context: Context) : Tracker {

    //region Tracker implementation integration

    override val destination: Tracker.Destination = Tracker.Destination.LOG

    /**
     * title and message are used only for notifications. A null message shows fixed fallback text.
     */
    protected fun postEvent(event: EventPayload, title: String, message: String?) {
        when (destination) {
            Tracker.Destination.LOG -> Logger.info("Event posted %s", event)
            Tracker.Destination.NOTIFICATION -> context.showNotification(
                smallIcon = BackgroundDrawables.ic_notification,
                title = title,
                text = message ?: "No params found"
            )
        }
    }
    //endregion

}
