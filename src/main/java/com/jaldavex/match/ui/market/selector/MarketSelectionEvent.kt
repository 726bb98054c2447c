/*
 * Outcome events sent out of the selector; MarketSelected pairs the group id with the picked
 * market id.
 */
package com.jaldavex.match.ui.market.selector

sealed class MarketSelectionEvent {
    data class MarketSelected(val groupId: Long, val marketId: Long) :
        MarketSelectionEvent()
}
