package com.jaldavex.feature.alritor.ui

import banner.BetBanner

internal class FirstBetTransition : AlriTorViewModelFactory {
    override fun createViewModel(
        previousViewState: PreviousState,
        currentViewState: CurrentState
    ): Result {
        // Only zero to exactly one selection. Zero to several goes to FirstBetMyCombiTransition.
        return if (previousViewState.numberOfSelections == 0 && currentViewState.numberOfSelections == 1 && currentViewState.currentAlriTor !is BetBanner.Empty) {
            val withResetOdds = with(currentViewState.viewState as AlriTorViewState.JalveDor) {
                // Odds text becomes the " - " placeholder.
                copy(oddsViewState = oddsViewState.copy(odds = " - "))
            }
            Result(true, withResetOdds.copy(processState = AlriTorProcessState.FIRST_BET))
        } else {
            Result(false, currentViewState.viewState)
        }
    }
}
