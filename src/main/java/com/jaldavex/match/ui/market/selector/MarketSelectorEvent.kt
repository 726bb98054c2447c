package com.jaldavex.match.ui.market.selector

/**
 * One-off effects of the market selector sheet's view model.
 */
sealed interface MarketSelectorEvent {
    /** The sheet is to close. */
    data object Dismiss : MarketSelectorEvent
}
