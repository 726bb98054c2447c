/*
 * Display state for one selection row; defaults give zero ids, an empty name, a hidden trend and
 * default odds.
 */
package com.jaldavex.core.offer.ui.markets.single

import com.jaldavex.tactics.odds.BettingOddsViewState
import visibility.Visibility

data class MarketSelectionViewState(
    val marketId: Long = 0,
    val selectionId: Long = 0,
    val name: String = "",
    val trendProgress: Visibility<Int> = Visibility.Gone,
    val oddsViewState: BettingOddsViewState = BettingOddsViewState()
)
