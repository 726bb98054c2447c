/*
 * Immutable description of what the market banner shows, with every part hidden by default.
 */
package com.jaldavex.core.offer.ui.markets.banner

data class MarketBannerViewState(
    val title: String = "",
    val startIconViewState: TooltipState = TooltipState.Gone,
    val myCombiIconVisible: Boolean = false,
    val cashOutIconVisible: Boolean = false,
    val multiPlusIconVisible: Boolean = false,
    val boostIconVisible: Boolean = false,
) {
    /**
     * The start icon is either hidden, loading, or a hint tied to a market id.
     */
    sealed interface TooltipState {
        data object Gone : TooltipState
        data object Loading : TooltipState
        data class Hint(val marketId: Long) : TooltipState
    }

    /**
     * Computed once at construction from the four trailing flags, so copy() recomputes it. It is
     * not part of equals.
     */
    val anyIconVisible: Boolean =
        listOf(myCombiIconVisible, cashOutIconVisible, multiPlusIconVisible, boostIconVisible)
            .any { it }
}
