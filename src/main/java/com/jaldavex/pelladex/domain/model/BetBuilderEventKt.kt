/*
 * Lookups over an event's markets: findMarketTooltipRequest builds a tooltip request for a market
 * id, and forEachSelection reports each market that holds a selection id.
 */
package com.jaldavex.pelladex.domain.model

import model.MarketTooltipRequest

fun BetBuilderEvent.findMarketTooltipRequest(marketId: Long): MarketTooltipRequest? {
    // A group matches when one of its sub-markets has the id; the group's own id is not compared.
    // Returns null when nothing matches.
    val market = markets.firstOrNull { (it is BetBuilderMarket.Single && it.id == marketId) || (it is BetBuilderMarket.Group && it.subMarkets?.any { it.id == marketId } == true) } ?: return null

    val selection = if (market is BetBuilderMarket.Group) {
        market.subMarkets?.firstOrNull { it.id == marketId }
    } else {
        market as BetBuilderMarket.Single
    }
    return MarketTooltipRequest(
        marketId = selection?.id ?: 0,
        title = selection?.name ?: "",
        marketTypeId = selection?.marketDescriptionId?.toLong()
    )
}

inline fun BetBuilderEvent.forEachSelection(
    marketId: Long,
    callback: (BetBuilderMarket, BetBuilderSelection.Single) -> Unit
) {
    // The function is inline, so the callback may return non-locally from the caller.
    markets.forEach { market ->
        val selectedBet = market
            .findSelectionById(marketId)

        if (selectedBet != null) {
            callback(
                market,
                selectedBet
            )
        }
    }
}
