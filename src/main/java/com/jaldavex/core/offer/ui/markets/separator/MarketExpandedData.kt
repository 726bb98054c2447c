/*
 * Records whether one market is expanded under a given separator position.
 */
package com.jaldavex.core.offer.ui.markets.separator

data class MarketExpandedData(
    val id: Long = 0L,
    val isExpand: Boolean = false,
    val type: MarketSeparatorPosition = MarketSeparatorPosition.NONE,
)
