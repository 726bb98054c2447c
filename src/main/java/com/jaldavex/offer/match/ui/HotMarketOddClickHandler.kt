package com.jaldavex.offer.match.ui

import android.util.Pair
import android.view.View

class HotMarketOddClickHandler(private val viewModel: MatchFragmentViewModel): (Long, Long, Pair<View, String>) -> Unit {

    /**
     * Three-argument form lets this handler fill a ComposableContent slot for hot-market odds.
     */
    override fun invoke(marketId: Long, selectionId: Long, oddsView: Pair<View, String>) = onHotMarketOddClick(marketId, selectionId, oddsView)

    fun onHotMarketOddClick(marketId: Long, selectionId: Long, oddsView: Pair<View, String>) =
        viewModel.onHotMarketOddClick(marketId, selectionId, oddsView)

}
