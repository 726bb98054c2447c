/*
 * Folds a batch of notifications into a top-player protobuf message and returns the result. reduce
 * walks the list in order, sending selection notifications to update odds and status and
 * scoreboard notifications to replace the scoreboard. Each change rebuilds the message through a
 * builder, and a notification that matches neither the message's selection nor its event leaves it
 * unchanged.
 */
package zenvaza.scoreboard

import com.jaldavex.offering.access.api.PellaDexProto.TopPlayerMessage
import com.jaldavex.offering.access.api.NotificationProto.Notification
import com.jaldavex.offering.access.api.NotificationProto.ScoreboardNotification
import com.jaldavex.offering.access.api.NotificationProto.SelectionNotification

class TopPlayerNotificationReducer {

    private fun applyScoreboardNotification(
        notification: ScoreboardNotification,
        topPlayer: TopPlayerMessage
    ): TopPlayerMessage {

        // Only a scoreboard for the same event is applied, and it replaces the stored one whole
        // rather than merging fields.
        return if (notification.scoreboard.eventId == topPlayer.eventId) {
            val updatedTopPlayer = topPlayer.toBuilder()
            updatedTopPlayer.setScoreboard(notification.scoreboard)
            updatedTopPlayer.build()
        } else {
            topPlayer
        }
    }

    private fun applySelectionNotification(
        notification: SelectionNotification,
        topPlayer: TopPlayerMessage
    ): TopPlayerMessage {
        // The hasSelection check avoids matching against an unset selection; only odds and status
        // are copied, and the selection's other fields are kept.
        return if (topPlayer.hasSelection() && topPlayer.selection.selectionId == notification.selectionId) {

            val updatedBet = topPlayer.toBuilder()
            val updatedSelection = topPlayer.selection.toBuilder()
            updatedSelection.setOdds(notification.odds)
            updatedSelection.setStatus(notification.status)
            updatedBet.setSelection(updatedSelection.build())
            updatedBet.build()
        } else {
            topPlayer
        }
    }

    fun reduce(
        notificationsList: List<Notification>,
        previousTopPlayer: TopPlayerMessage
    ): TopPlayerMessage {
        // Each result feeds the next step, so order matters: two selection updates for one id with
        // odds 1.5 then 1.8 leave 1.8, and an empty list returns the input unchanged.
        var topPlayer = previousTopPlayer
        for (notification in notificationsList) {
            when (notification.notificationType) {
                Notification.NotificationType.SELECTION_NOTIFICATION -> {
                    topPlayer = applySelectionNotification(
                        notification.selectionNotification,
                        topPlayer
                    )
                }

                Notification.NotificationType.SCOREBOARD_NOTIFICATION -> {
                    topPlayer = applyScoreboardNotification(
                        notification.scoreboardNotification,
                        topPlayer
                    )
                }

                else -> {
                    // Other notification types are ignored
                }
            }
        }

        return topPlayer
    }

}
