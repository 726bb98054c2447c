package com.jaldavex.feature.alritor.ui

/**
 * First reducer in the state machine chain. It claims every Hidden state so later reducers, which
 * cast the view state to JalveDor, never receive Hidden.
 */
class JalveDorVisibilityReducer : AlriTorViewModelFactory {
    override fun createViewModel(
        previousViewState: PreviousState,
        currentViewState: CurrentState,
    ): Result =
        if (currentViewState.viewState is AlriTorState.Hidden) {
            Result(true, currentViewState.viewState)
        } else {
            // Not satisfied, so the next reducer in the chain decides.
            Result(false, currentViewState.viewState)
        }
}
