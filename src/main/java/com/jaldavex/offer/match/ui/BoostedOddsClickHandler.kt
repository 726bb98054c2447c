/*
 * Adapts a selection id and a pair of ints into the view model's boosted-odds click call,
 * unchanged.
 */
package com.jaldavex.offer.match.ui

import android.util.Pair

class BoostedOddsClickHandler(
    private val viewModel: MatchFragmentViewModel
) : (Long, Pair<Int, Int>) -> Unit {

    override fun invoke(selectionId: Long, view: Pair<Int, Int>) =
        viewModel.onBoostedOddsClickedAt(selectionId, view)
}
