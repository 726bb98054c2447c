package com.jaldavex.core.offer.ui.markets.single

/**
 * One slot of a market selection row: a selection, an empty cell that keeps its share of the
 * width, or a hidden cell that takes no space.
 */
sealed interface SingleMarketState {
    data class Selection(val viewState: MarketSelectionViewState) : SingleMarketState

    data object Empty : SingleMarketState

    data object Hidden : SingleMarketState
}
