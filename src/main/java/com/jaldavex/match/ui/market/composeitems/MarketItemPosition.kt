package com.jaldavex.match.ui.market.composeitems

/**
 * Where a market item sits in a bordered group: the first, an inner or the last row. The supersub
 * border draws its rounded ends from it.
 */
enum class MarketItemPosition {
    Top,
    Middle,
    Bottom,
}
