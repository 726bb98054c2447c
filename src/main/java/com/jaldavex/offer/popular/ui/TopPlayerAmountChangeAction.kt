package com.jaldavex.offer.popular.ui

import com.jaldavex.galsavex.extensions.toPair
import i1.n_2

internal class TopPlayerAmountChangeAction(
    private val onAction: (PopularBetsAction) -> Unit
) : (Long, n_2) -> Unit {

    override fun invoke(id: Long, position: n_2) =
        amountChanged(id, position)

    /**
     * Dispatches ClickOnOddsSelectionLocation with the id and the position converted to a pair.
     */
    fun amountChanged(id: Long, position: n_2) =
        onAction(ClickOnOddsSelectionLocation(id, position.toPair()))
}
