/*
 * Turns domain markets into the eligible selections view state. It keeps one row per market that
 * has selections, builds that row from the market's first selection, and picks the row to
 * preselect.
 */
package com.jaldavex.feature.myteam.ui

import com.jaldavex.sdk.helpers.OddsFormatter
import kotlin.math.abs
import app.markets.MarketSelection
import app.myteam.domain.MyTeamMarket

class MyTeamSelectionViewStateConverter {

    private fun toSelectionViewState(
        name: String,
        selection: MarketSelection,
    ): MyTeamSelectionViewState =
        MyTeamSelectionViewState(
            id = selection.oddsId,
            name = name,
            odds = selection.odds.let(OddsFormatter::formatAmount),
        )

    fun convert(markets: List<MyTeamMarket>): MyTeamEligibleSelectionsViewState {
        // Dropping markets with no selections keeps first() below from throwing.
        val filteredMarkets = markets.filter { it.selections.isNotEmpty() }
        val selections =
            filteredMarkets.map { market ->
                toSelectionViewState(
                    name = market.shortName,
                    selection = market.selections.first(),
                )
            }
        // This list has the same order as selections, so an index found here names the matching
        // row. For first odds 1.5, 2.4 and 2.5 the distances are 0.5, 0.4 and 0.5, so index 1
        // wins, and on ties the earliest wins.
        val firstSelections = filteredMarkets.map { it.selections.first() }
        // Default to the first selection whose odds are closest to 2.0
        val realDefaultIndex =
            firstSelections
                .indexOfFirst { selection ->
                    abs(selection.odds - 2.0) == firstSelections.minOf { abs(it.odds - 2.0) }
                }
                .takeIf { it != -1 }
                ?: 0
        // With no eligible markets nothing is found, so the index falls back to 0 while selections
        // is empty.
        return MyTeamEligibleSelectionsViewState(
            selections = selections,
            defaultSelectionIndex = realDefaultIndex,
        )
    }
}
