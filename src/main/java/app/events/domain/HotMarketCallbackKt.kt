/*
 * Turns a tap on a hot-market odd into a cart selection and hands it to the callback. It looks
 * through the event's lorraRel markets for the first one with a selection whose oddsId matches. It
 * builds a single outcome item from that selection and event fields. It then overrides the coin
 * location, selection name, competition and sport names, and marks the analytics as HOT_BET.
 */
package app.events.domain

import android.util.Pair
import android.view.View
import app.bet.model.HotBetLevel
import app.cart.CartSelectionData
import jalvedor.createSingleOutcomeItem

fun invokeHotMarketCallback(
    eventDomain: EventDomain?,
    selectionId: Long,
    oddsId: Long,
    oddViewPos: Pair<View, View>,
    sportId: String,
    callback: (CartSelectionData) -> Unit,
) {
    // When eventDomain is null, or when no market holds the oddsId, the function returns without
    // ever calling callback.
    eventDomain?.let { event ->
        val hotMarket = event.marketsDomain.lorraRel.firstOrNull { marketDomain ->
            marketDomain.marketSelections.any { selection -> selection.oddsId == oddsId }
        }
        hotMarket?.run {
            // first() cannot throw because this market matched on a selection. It is the matching
            // selection.
            val selection = hotMarket.marketSelections.first { it.oddsId == oddsId }
            val selectionIdText = selectionId.toString()
            // oddViewPos gets Pair(0, 0f) here, and the caller's View pair is set as coinLocation
            // in the copy that follows.
            val outcomeItem = selection.createSingleOutcomeItem(
                marketId = selection.jalvedorMarketId?.toString().orEmpty(),
                marketName = marketTitle,
                competitionId = event.matchHeaderDomain.competitionId,
                matchId = event.eventId,
                matchName = event.eventName,
                matchDate = event.date,
                contestants = event.contestants ?: emptyList(),
                marketNameInAppearance = marketTitle,
                oddViewPos = Pair(0, 0f),
                sportId = sportId,
                style = null,
                tracking = null,
                status = null,
                section = null,
                isBoosted = false,
                superSubDuration = null,
            ).let { it.copy(coinLocation = oddViewPos, selection = it.selection.copy(name = selectionIdText, competitionName = event.competitionName, sportName = event.sport.name, analytics = it.selection.analytics.copy(hotBet = HotBetLevel.HOT_BET))) }
            callback(outcomeItem)
        }
    }
}
