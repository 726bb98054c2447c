/*
 * Marks the odds tag with a downward trend when the odds fell since the recorded state. The
 * reducer is satisfied only when the previous odds are above zero and the current odds are lower,
 * the selection count is unchanged, and the selection is not a closed Priced one. Otherwise it
 * returns the view state unchanged and unsatisfied, so the chain continues.
 */
package com.jaldavex.feature.alritor.ui

import betbannermodel.AlriTor
import app.betting.SelectionStatus
import com.jaldavex.sdk.extension.zero
import com.jaldavex.tactics.odds.OddsTrend

class OddsDropReducer : AlriTorViewModelFactory {
    override fun createViewModel(
        previousViewState: PreviousState,
        currentViewState: CurrentState,
    ): Result {
        // After a reset, previousOdds is zero, so the first odds after Hidden never show a trend.
        val notfirstSelection =
            previousViewState.previousOdds > zero && currentViewState.odds < previousViewState.previousOdds
        // Despite the name, this is true when the count is the same as before.
        val numberOfSelectionChanged =
            previousViewState.previousNumberOfSelections == currentViewState.numberOfSelections
        // Only a closed single selection is excluded
        val appliesToSingle =
            (currentViewState.currentAlriTor as? AlriTor.Priced)?.status != SelectionStatus.CLOSED
        // Example: previous odds 2.50 and current odds 2.10 with 3 selections both times give
        // TREND_DOWN.
        if (notfirstSelection && numberOfSelectionChanged && appliesToSingle) {
            // Safe cast only because JalveDorVisibilityReducer runs earlier and claims Hidden
            // states.
            val lastState = currentViewState.viewState as AlriTorState.JalveDor
            return Result(
                true,
                lastState.copy(
                    oddsViewState = lastState.oddsViewState.copy(
                        specs = lastState.oddsViewState.specs.copy(type = OddsTrend.TREND_DOWN),
                    ),
                ),
            )
        }
        // Odds that are equal or higher fall through here unchanged.
        return Result(false, currentViewState.viewState)
    }
}
