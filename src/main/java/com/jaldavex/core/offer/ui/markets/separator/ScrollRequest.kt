package com.jaldavex.core.offer.ui.markets.separator

/**
 * A request to scroll a markets list, sent when a separator collapses its market.
 */
sealed interface ScrollRequest {
    /** Scrolls the list to the item at index. */
    data class ScrollToPosition(val index: Int) : ScrollRequest
}
