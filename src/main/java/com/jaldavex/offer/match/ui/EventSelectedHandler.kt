/*
 * Converts cart selection data into two forms, a selection item and a betting selection, and hands
 * both to the view model's toggle-selection use case in that order.
 */
package com.jaldavex.offer.match.ui

import jalvedor.toBettingSelection
import jalvedor.toSelectionItem
import app.cart.CartSelectionData

class EventSelectedHandler(
    private val viewModel: MatchFragmentViewModel,
) : (CartSelectionData) -> Unit {

    override fun invoke(selectionData: CartSelectionData) = onEventSelected(selectionData)

    fun onEventSelected(selectionData: CartSelectionData) {
        viewModel.toggleSelectionUseCase.toggleSelection(
            selectionData.toSelectionItem(),
            selectionData.toBettingSelection(),
        )
    }
}
