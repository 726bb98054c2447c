package mycombi

import app.offering.market.MarketNotificationUpdater
import com.jaldavex.offering.access.api.MyCombiProto.BetMessage
import com.jaldavex.offering.access.api.NotificationProto.Notification
import com.jaldavex.offering.access.api.NotificationProto.Notification.NotificationType
import javax.inject.Inject

/**
 * Applies the bet builder stream's notifications to the last combination payload, in list order:
 * a selection notification goes to the market of its id in the match's sub-categories, a
 * scoreboard notification replaces the match's scoreboard. Other types leave it unchanged.
 */
class EventGroupMarketMapper @Inject constructor(
    private val marketNotificationUpdater: MarketNotificationUpdater,
) {

    fun applyNotifications(notificationsList: List<Notification>, previous: BetMessage): BetMessage =
        notificationsList.fold(previous) { bet, notification ->
            val match = bet.match.toBuilder()
            when (notification.notificationType) {
                NotificationType.SELECTION_NOTIFICATION -> {
                    val selectionNotification = notification.selectionNotification
                    match.clearSubCategories().addAllSubCategories(
                        bet.match.subCategoriesList.map { subCategory ->
                            subCategory.toBuilder().clearMarkets().addAllMarkets(
                                subCategory.marketsList.map { market ->
                                    if (market.id == selectionNotification.marketId) {
                                        marketNotificationUpdater.updateMarket(market, selectionNotification)
                                    } else {
                                        market
                                    }
                                }
                            ).build()
                        }
                    )
                }
                NotificationType.SCOREBOARD_NOTIFICATION -> match.setScoreboard(notification.scoreboardNotification.scoreboard)
                else -> return@fold bet
            }
            bet.toBuilder().setMatch(match).build()
        }
}
