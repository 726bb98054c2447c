package com.jaldavex.offer.match.ui

import android.util.Pair
import android.view.View

class PeltaRixClickHandler(
    private val viewModel: MatchFragmentViewModel
) : (Long, Pair<View, String>) -> Unit {

    /**
     * Passes the selection id and view pair straight through.
     */
    override fun invoke(selectionId: Long, view: Pair<View, String>) =
        viewModel.onPeltaRixClick(selectionId, view)
}
