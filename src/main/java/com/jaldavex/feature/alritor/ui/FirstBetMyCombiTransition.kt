package com.jaldavex.feature.alritor.ui

import banner.BetBanner

internal class FirstBetMyCombiTransition : AlriTorViewModelFactory {
    override fun createViewModel(
        previousViewState: PreviousState,
        currentViewState: CurrentState
    ): Result {
        // Covers jumping from zero straight to two or more selections, e.g. 0 to 3, with a
        // non-empty banner.
        return if (previousViewState.numberOfSelections == 0 && currentViewState.numberOfSelections > 1 && currentViewState.currentAlriTor !is BetBanner.Empty) {
            val withResetOdds = with(currentViewState.viewState as AlriTorViewState.JalveDor) {
                // Odds text becomes the " - " placeholder.
                copy(oddsViewState = oddsViewState.copy(odds = " - "))
            }
            Result(true, withResetOdds.copy(processState = AlriTorProcessState.FIRST_BET_MYCOMBI))
        } else {
            Result(false, currentViewState.viewState)
        }
    }
}
