/*
 * Folds a mixed notification list into an updated hot bet. Only selection notifications are kept,
 * and each one is applied in list order to the running result, so when several share the hot bet's
 * selection id, the last one's odds and status win.
 */
package app.calsalor

import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.copy

class HotBetNotificationUpdater {
    // Copies odds and status from selection notifications onto the hot bet's selection when the ids match
    fun applySelectionNotifications(
        notificationsList: List<NotificationProto.Notification>,
        previousHotBet: PellaDexProto.CalsaLor,
    ): PellaDexProto.CalsaLor {

        // Other notification types are dropped here, so an empty list, or one with no selection
        // notifications, returns previousHotBet unchanged.
        val notificationsToApply =
            notificationsList.filter { it.notificationType == NotificationProto.Notification.NotificationType.SELECTION_NOTIFICATION }.map {
                it.selectionNotification
            }

        return notificationsToApply.fold(previousHotBet) { acc, notification ->
            if (acc.hasSelection() && acc.selection.id == notification.selectionId) {
                acc.copy {
                    selection = selection.copy {
                        this.odds = notification.odds
                        this.status = notification.status
                    }
                }
            } else {
                acc
            }
        }
    }
}
