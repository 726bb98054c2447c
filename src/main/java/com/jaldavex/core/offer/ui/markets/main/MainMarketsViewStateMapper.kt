package com.jaldavex.core.offer.ui.markets.main

import app.markets.MarketSelection
import app.odds.OddsSelectionMapper

/**
 * Lays out an event's main-market selections for its card: each selection in order, its trend
 * taken against the same selection of the fast markets, marked when the user has toggled it.
 */
class MainMarketsViewStateMapper(private val oddsSelectionMapper: OddsSelectionMapper) {

    fun toViewState(
        eventId: Long,
        markets: List<MarketSelection>,
        fastMarkets: List<MarketSelection>?,
        toggledSelectionIds: List<String>
    ): MainMarketSelectionsViewState = MainMarketSelectionsViewState(
        value = markets.mapIndexed { position, selection ->
            oddsSelectionMapper.toOddsSelection(
                selection,
                fastMarkets?.firstOrNull { it.oddsId == selection.oddsId },
                position,
                markets.size,
                selection.oddsId.toString() in toggledSelectionIds
            )
        }
    )
}
