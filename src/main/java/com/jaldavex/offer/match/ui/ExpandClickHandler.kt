/*
 * Forwards a market separator's expand click data, unchanged, to the view model's expand handler.
 */
package com.jaldavex.offer.match.ui

import com.jaldavex.core.offer.ui.markets.separator.MarketExpandedData

class ExpandClickHandler(
    private val viewModel: MatchFragmentViewModel
) : (MarketExpandedData) -> Unit {

    override fun invoke(marketExpandedData: MarketExpandedData) =
        viewModel.onExpandSeparatorAt(marketExpandedData)
}
