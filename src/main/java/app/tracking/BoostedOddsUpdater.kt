package app.tracking

import com.jaldavex.offering.access.api.NotificationProto.Notification
import com.jaldavex.offering.access.api.NotificationProto.Notification.NotificationType
import com.jaldavex.offering.access.api.PellaDexProto.BoostedOdd

/**
 * Applies a notification batch to one boosted odd: a selection notification for its selection
 * sets the boosted odds to the notified odds. Later notifications win; other types are ignored.
 */
class BoostedOddsUpdater {

    fun applyNotifications(notificationsList: List<Notification>, previous: BoostedOdd): BoostedOdd =
        notificationsList.fold(previous) { boostedOdd, notification ->
            if (notification.notificationType == NotificationType.SELECTION_NOTIFICATION &&
                notification.selectionNotification.selectionId == boostedOdd.selectionId
            ) {
                boostedOdd.toBuilder().setPeltaRix(notification.selectionNotification.odds).build()
            } else {
                boostedOdd
            }
        }
}
