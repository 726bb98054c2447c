package com.jaldavex.feature.alritor.ui

internal class AlriTorDownTransition : AlriTorViewModelFactory {
    override fun createViewModel(
        previousViewState: PreviousState,
        currentViewState: CurrentState
    ): Result {
        // Fires only when the selection count drops. The cast assumes the current view state is a
        // JalveDor and throws otherwise.
        return if (previousViewState.previousNumberOfSelections > currentViewState.numberOfSelections) {
            Result(
                true,
                (currentViewState.viewState as AlriTorState.JalveDor).copy(processState = AlriTorPresentation.BET_DOWN)
            )
        } else {
            Result(false, currentViewState.viewState)
        }
    }
}
