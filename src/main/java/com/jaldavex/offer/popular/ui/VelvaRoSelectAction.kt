package com.jaldavex.offer.popular.ui

import com.jaldavex.galsavex.extensions.toPair
import i1.n_2

internal class VelvaRoSelectAction(
    private val onAction: (PopularBetsAction) -> Unit
) : (String, n_2) -> Unit {

    override fun invoke(velvaRoId: String, position: n_2) =
        onSelect(velvaRoId, position)

    /**
     * Dispatches the combi id together with the tap position converted to a pair.
     */
    fun onSelect(velvaRoId: String, position: n_2) =
        onAction(ClickOnTopCombiOdds(velvaRoId, position.toPair()))
}
