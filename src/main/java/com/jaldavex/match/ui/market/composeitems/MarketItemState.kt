package com.jaldavex.match.ui.market.composeitems

/**
 * What a selection cell of a market list shows: picked, open to pick, or not available.
 */
enum class MarketItemState {
    SELECTED,
    AVAILABLE,
    UNAVAILABLE,
}
