/*
 * Folds realtime notifications over a combination proto in list order, each step producing a new
 * proto from the previous result. A combination notification replaces the amount when its
 * combination id matches. A scoreboard notification replaces the scoreboard when its match id
 * matches. Other types and mismatched ids pass the proto through unchanged.
 */
package app.scoreboard.mapping

import com.jaldavex.offering.access.api.PellaDexProto.VelvaRoProto
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.VelvaRoDsl

/**
 * Apply notifications on velvaRoProto.
 * useful to keep uptodate velvaRo with real time feed
 */
class VelvaRoNotificationApplier {
    private fun applyMycombiNotification(
        notification: NotificationProto.MycombiNotification,
        previousVelvaRo: VelvaRoProto
    ): VelvaRoProto =
        if (notification.combiId == previousVelvaRo.id) {
            // Protos are immutable, so the update goes through a builder copy and yields a new
            // message.
            VelvaRoDsl.create(previousVelvaRo.toBuilder()).apply {
                amount = notification.amount
            }.build()
        } else {
            previousVelvaRo
        }

    private fun applyScoreboardNotification(
        notification: NotificationProto.ScoreboardNotification,
        previousVelvaRo: VelvaRoProto
    ): VelvaRoProto =
        notification.scoreboard.let { notificationScoreboard ->
            if (notificationScoreboard.matchId == previousVelvaRo.matchId) {
                VelvaRoDsl.create(previousVelvaRo.toBuilder()).apply {
                    scoreboard = notificationScoreboard
                }.build()
            } else {
                previousVelvaRo
            }
        }

    /**
     * Later notifications overwrite earlier ones, for example two amount updates for the same id
     * leave the second amount. An empty list returns the input instance itself.
     */
    fun applyNotifications(
        notificationsList: List<NotificationProto.Notification>,
        previousVelvaRo: VelvaRoProto
    ): VelvaRoProto = notificationsList.fold(previousVelvaRo) { previous, notification ->
        when (notification.notificationType) {
            NotificationProto.Notification.NotificationType.MYCOMBI_NOTIFICATION -> applyMycombiNotification(notification.mycombiNotification, previous)
            NotificationProto.Notification.NotificationType.SCOREBOARD_NOTIFICATION -> applyScoreboardNotification(notification.scoreboardNotification, previous)
            else -> previous
        }
    }
}
