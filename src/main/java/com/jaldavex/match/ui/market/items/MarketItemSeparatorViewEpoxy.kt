/*
 * Binds the market separator row. The expand callback is handed to the root separator view first,
 * then the separator state and border flag are bound, so taps after binding reach this model's
 * callback.
 */
package com.jaldavex.match.ui.market.items

import com.jaldavex.core.offer.ui.markets.separator.MarketExpandedData
import com.jaldavex.epoxy.ViewBindingKotlinModel
import resources.ItemBindingFactories
import ui.binding.MarketSeparatorBinding
import offer.market.viewstate.MarketListItem

data class MarketItemSeparatorViewEpoxy(
    private val hasSuperSubBorder: Boolean,
    private val viewState: MarketListItem.Separator,
    private val onExpandClickListener: (MarketExpandedData) -> Unit,
) : ViewBindingKotlinModel<MarketSeparatorBinding>(ItemBindingFactories.marketSeparator) {

    override fun MarketSeparatorBinding.bind() {
        // This replaces any listener from an earlier bind of a reused view.
        root.clickListener = onExpandClickListener
        root.bindViewState(viewState, hasSuperSubBorder)
    }
}
