package com.jaldavex.offer.match.ui

import android.util.Pair
import android.view.View

class MyCombiClickHandler(
    private val viewModel: MatchFragmentViewModel
) : (String, Pair<View, String>) -> Unit {

    /**
     * Passes the combi id and view pair straight through.
     */
    override fun invoke(myCombiId: String, view: Pair<View, String>) =
        viewModel.onMyCombiClick(myCombiId, view)
}
