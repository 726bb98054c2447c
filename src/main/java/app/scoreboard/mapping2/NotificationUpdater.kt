/*
 * Applies a batch of offering notifications to a list of protobuf Match messages and returns new
 * lists instead of changing the input. applyNotifications folds the notifications in list order,
 * so each notification sees the result of the ones before it. A scoreboard notification replaces a
 * match's whole scoreboard. A selection notification rewrites the value and status of matching
 * main selections in the match's market. Notification types other than these two are skipped, and
 * a match that is not targeted is kept as the same instance.
 */
package app.scoreboard.mapping2

import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.MarketDsl
import com.jaldavex.offering.access.api.MatchDsl
import com.jaldavex.offering.access.api.NotificationProto.Notification
import com.jaldavex.offering.access.api.NotificationProto.Notification.NotificationType
import com.jaldavex.offering.access.api.NotificationProto.ScoreboardNotification
import com.jaldavex.offering.access.api.NotificationProto.SelectionNotification
import com.jaldavex.offering.access.api.SelectionEntryDsl

class NotificationUpdater {

    fun applyNotifications(
        notificationsList: List<Notification>,
        previousMatches: List<PellaDexProto.Match>
    ): List<PellaDexProto.Match> {
        // Reassigned after each notification so the next one is applied on top of it. With an
        // empty notification list, previousMatches is returned unchanged.
        var currentMatches = previousMatches

        notificationsList.forEach { notification ->
            when (notification.notificationType) {
                NotificationType.SCOREBOARD_NOTIFICATION -> {
                    currentMatches = applyScoreboardNotification(notification.scoreboardNotification, currentMatches)
                }

                NotificationType.SELECTION_NOTIFICATION -> {
                    currentMatches = applySelectionNotification(notification.selectionNotification, currentMatches)
                }

                else -> { /* Unknown notification type */
                }
            }
        }

        return currentMatches
    }

    /**
     * Every match whose id equals the scoreboard's id gets the notification's scoreboard in place
     * of its own. If no id matches, the list keeps the same elements, and if ids repeat, each copy
     * is updated.
     */
    private fun applyScoreboardNotification(notification: ScoreboardNotification, matches: List<PellaDexProto.Match>): List<PellaDexProto.Match> {
        return matches.map { match ->
            if (match.id == notification.scoreboard.id) {
                MatchDsl.create(match.toBuilder()).apply {
                    scoreboard = notification.scoreboard
                }.build()
            } else {
                match
            }
        }
    }

    private fun applySelectionNotification(notification: SelectionNotification, matches: List<PellaDexProto.Match>): List<PellaDexProto.Match> {
        return matches.map { match ->
            if (match.id == notification.matchId) {
                updateSelection(match, notification)
            } else {
                match
            }
        }
    }

    /**
     * The new selection list is read from the original match.market, not from the builder, and is
     * rebuilt in the same order. Only entries whose selectionId equals the notification's get
     * doubleValue and enumValue overwritten, and toBuilder keeps their other fields. When no entry
     * matches, the rebuilt match has the same content.
     */
    private fun updateSelection(match: PellaDexProto.Match, notification: SelectionNotification): PellaDexProto.Match {
        return MatchDsl.create(match.toBuilder()).apply {
            market = MarketDsl.create(match.market.toBuilder()).apply {
                // The builder from toBuilder already holds the old selections, so without this
                // clear every selection would appear twice after addAllMainSelections.
                clearMainSelections(mainSelections)
                addAllMainSelections(
                    mainSelections,
                    match.market.mainSelectionsList.map { mainSelection ->
                        if (mainSelection.selectionId == notification.selectionId) {
                            SelectionEntryDsl.create(mainSelection.toBuilder()).apply {
                                doubleValue = notification.doubleValue
                                enumValue = notification.status
                            }.build()
                        } else {
                            mainSelection
                        }
                    }
                )
            }.build()
        }.build()
    }
}
