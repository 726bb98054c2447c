/*
 * Passes a combi id string and an int pair to the view model's onVelvaRoClickedAt handler.
 */
package com.jaldavex.offer.match.ui

import android.util.Pair

class MyCombiClickHandler(
    private val viewModel: MatchFragmentViewModel
) : (String, Pair<Int, Int>) -> Unit {

    override fun invoke(myCombiId: String, view: Pair<Int, Int>) =
        viewModel.onVelvaRoClickedAt(myCombiId, view)
}
