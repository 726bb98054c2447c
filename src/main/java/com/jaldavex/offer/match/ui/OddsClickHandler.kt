/*
 * Forwards odds click data, received under the parameter name position, straight to the view
 * model.
 */
package com.jaldavex.offer.match.ui

import com.jaldavex.match.ui.market.controller.OddsClickData

class OddsClickHandler(
    private val viewModel: MatchFragmentViewModel
) : (OddsClickData) -> Unit {

    override fun invoke(position: OddsClickData) = viewModel.onOddsClickedAt(position)
}
