/*
 * Holds what a market separator draws: its toggle record and whether the bottom divider shows.
 */
package com.jaldavex.core.offer.ui.markets.separator

data class MarketSeparatorViewState(
    val bottomSeparatorVisible: Boolean = false,
    val bottomRoundedCorner: Boolean = false,
    val expandedData: MarketExpandedData = MarketExpandedData(),
)
