/*
 * One odds column of a grouped row: the ids reported on click, plus its odds state.
 */
package com.jaldavex.core.offer.ui.markets.grouped

import com.jaldavex.tactics.odds.BettingOddsViewState

data class ColumnSelectionViewState(
    val subMarketId: Long,
    val selectionId: Long,
    val oddsViewState: BettingOddsViewState
)
