/*
 * Routes an odd click in a hot market, with its market id, selection id and int pair, to the view
 * model's single-active selection handler.
 */
package com.jaldavex.offer.match.ui

import android.util.Pair

class HotMarketOddClickHandler(private val viewModel: MatchFragmentViewModel): (Long, Long, Pair<Int, Int>) -> Unit {

    override fun invoke(marketId: Long, selectionId: Long, oddsView: Pair<Int, Int>) = onHotMarketOddClick(marketId, selectionId, oddsView)

    fun onHotMarketOddClick(marketId: Long, selectionId: Long, oddsView: Pair<Int, Int>) =
        viewModel.onSingleActiveSelectedAt(marketId, selectionId, oddsView)

}
