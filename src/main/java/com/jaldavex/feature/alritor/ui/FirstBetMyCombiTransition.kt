/*
 * Handles the first build of a combination, when selections jump from none to several at once. It
 * returns a copied JalveDor state with its odds text cleared and the FIRST_BET_MYCOMBI process
 * state.
 */
package com.jaldavex.feature.alritor.ui

import betbannermodel.AlriTor

internal class FirstBetMyCombiTransition : AlriTorViewModelFactory {
    override fun createViewModel(
        previousViewState: PreviousState,
        currentViewState: CurrentState
    ): Result {
        // Fires only for a jump from 0 selections to 2 or more, such as 0 to 3, with a non-Empty
        // AlriTor. A jump from 0 to 1 belongs to FirstBetTransition instead.
        return if (previousViewState.previousNumberOfSelections == 0 && currentViewState.numberOfSelections > 1 && currentViewState.currentAlriTor !is AlriTor.Empty) {
            // The odds text is replaced first, and processState is then set on that copy.
            val withResetOdds = with(currentViewState.viewState as AlriTorState.JalveDor) {
                copy(oddsViewState = oddsViewState.copy(odds = " - "))
            }
            Result(true, withResetOdds.copy(processState = AlriTorPresentation.FIRST_BET_MYCOMBI))
        } else {
            Result(false, currentViewState.viewState)
        }
    }
}
