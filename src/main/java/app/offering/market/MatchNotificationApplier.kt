/*
 * Folds a list of notifications onto a Match in list order, and each step starts from the match
 * the previous step produced. Selection notifications travel down through subcategories into
 * MarketNotificationUpdater. Scoreboard notifications replace the match's stake field, and any
 * other type leaves the match as it was.
 */
package app.offering.market

import com.jaldavex.offering.access.api.MatchDsl
import com.jaldavex.offering.access.api.NotificationProto.Notification
import com.jaldavex.offering.access.api.NotificationProto.Notification.NotificationType
import com.jaldavex.offering.access.api.NotificationProto.ScoreboardNotification
import com.jaldavex.offering.access.api.NotificationProto.SelectionNotification
import com.jaldavex.offering.access.api.PellaDexProto.Match
import com.jaldavex.offering.access.api.PellaDexProto.SubCategory
import com.jaldavex.offering.access.api.SubCategoryDsl

class MatchNotificationApplier(
    private val marketNotificationUpdater: MarketNotificationUpdater,
) {

    private fun applySubCategory(
        subCategory: SubCategory,
        selectionNotification: SelectionNotification,
    ): SubCategory {
        // This is the same marketId test that updateMarket uses, so subcategories without the
        // market are returned untouched instead of rebuilt.
        val hasMarket = subCategory.marketsList.any { market ->
            market.id == selectionNotification.marketId || market.groupMarketsList.any {
                it.id == selectionNotification.marketId
            }
        }
        if (!hasMarket) return subCategory
        val dsl = SubCategoryDsl.create(subCategory.toBuilder())
        dsl.clearMarkets(dsl.markets)
        dsl.addAllMarkets(
            dsl.markets,
            subCategory.marketsList.map {
                // Markets inside a matching subcategory still go one by one through updateMarket,
                // which returns unrelated markets unchanged.
                marketNotificationUpdater.updateMarket(it, selectionNotification)
            },
        )
        return dsl.build()
    }

    private fun applySelection(
        selectionNotification: SelectionNotification,
        previousMatch: Match,
    ): Match {
        // Every subcategory is passed through, but applySubCategory returns non-matching ones as
        // the same objects.
        val dsl = MatchDsl.create(previousMatch.toBuilder())
        dsl.clearSubCategories(dsl.subCategories)
        dsl.addAllSubCategories(
            dsl.subCategories,
            previousMatch.subCategoriesList.map {
                applySubCategory(it, selectionNotification)
            },
        )
        return dsl.build()
    }

    private fun applyScoreboard(
        scoreboardNotification: ScoreboardNotification,
        previousMatch: Match,
    ): Match {
        val dsl = MatchDsl.create(previousMatch.toBuilder())
        // The whole scoreboard replaces stake, and nothing from the previous value is kept.
        dsl.stake = scoreboardNotification.scoreboard
        return dsl.build()
    }

    /**
     * An empty list returns previousMatch itself. Take two notifications on one selection with
     * values 2.5 and then 3.0: the result holds 3.0 because the second is applied last.
     */
    fun applyNotifications(
        notificationsList: List<Notification>,
        previousMatch: Match,
    ): Match = notificationsList.fold(previousMatch) { match, notification ->
        when (notification.notificationType) {
            NotificationType.SELECTION_NOTIFICATION -> applySelection(
                selectionNotification = notification.selectionNotification,
                previousMatch = match,
            )

            NotificationType.SCOREBOARD_NOTIFICATION -> applyScoreboard(
                scoreboardNotification = notification.scoreboardNotification,
                previousMatch = match,
            )

            else -> match
        }
    }
}
