/*
 * Holds three selection slots for a row, each Hidden by default, plus two bottom-styling flags
 * that default to false.
 */
package com.jaldavex.core.offer.ui.markets.single

data class MarketSelectionRowViewState(
    val selection0: SingleMarketState = SingleMarketState.Hidden,
    val selection1: SingleMarketState = SingleMarketState.Hidden,
    val selection2: SingleMarketState = SingleMarketState.Hidden,
    val bottomSpace: Boolean = false,
    val bottomRoundedCorner: Boolean = false
) {
    /**
     * A new list is built on every read, always in slot order 0, 1, 2, with Hidden slots included.
     */
    val selections: List<SingleMarketState>
        get() = listOf(selection0, selection1, selection2)
}
