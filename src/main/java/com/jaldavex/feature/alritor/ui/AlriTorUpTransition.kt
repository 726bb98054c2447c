/*
 * Turns a rise in the selection count into the BET_UP process state on a copied JalveDor view
 * state. The result flag reports whether the transition applied. Otherwise the current view state
 * is returned unchanged.
 */
package com.jaldavex.feature.alritor.ui

internal class AlriTorUpTransition : AlriTorViewModelFactory {
    override fun createViewModel(
        previousViewState: PreviousState,
        currentViewState: CurrentState
    ): Result {
        // Fires on a rise from a nonzero count, such as 2 to 3, or whenever the previous state was
        // FIRST_BET_MYCOMBI. A rise from 0 to 2 fires only through that second clause.
        return if ((previousViewState.previousNumberOfSelections < currentViewState.numberOfSelections && previousViewState.previousNumberOfSelections != 0) || previousViewState.previousProcessState == AlriTorPresentation.FIRST_BET_MYCOMBI
        ) {
            Result(
                true,
                (currentViewState.viewState as AlriTorState.JalveDor).copy(processState = AlriTorPresentation.BET_UP)
            )
        } else {
            Result(false, currentViewState.viewState)
        }
    }
}
