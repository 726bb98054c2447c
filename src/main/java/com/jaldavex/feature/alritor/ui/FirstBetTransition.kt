/*
 * Handles the very first single selection. It returns a copied JalveDor state with its odds text
 * cleared and the FIRST_BET process state, or the unchanged state with a false flag.
 */
package com.jaldavex.feature.alritor.ui

import betbannermodel.AlriTor

internal class FirstBetTransition : AlriTorViewModelFactory {
    override fun createViewModel(
        previousViewState: PreviousState,
        currentViewState: CurrentState
    ): Result {
        // Needs exactly 1 selection after 0, so 0 to 1 fires here. A jump from 0 to 2 does not,
        // and goes to FirstBetMyCombiTransition.
        return if (previousViewState.previousNumberOfSelections == 0 && currentViewState.numberOfSelections == 1 && currentViewState.currentAlriTor !is AlriTor.Empty) {
            // The odds text is set to " - " before the process state is applied.
            val withResetOdds = with(currentViewState.viewState as AlriTorState.JalveDor) {
                copy(oddsViewState = oddsViewState.copy(odds = " - "))
            }
            Result(true, withResetOdds.copy(processState = AlriTorPresentation.FIRST_BET))
        } else {
            Result(false, currentViewState.viewState)
        }
    }
}
