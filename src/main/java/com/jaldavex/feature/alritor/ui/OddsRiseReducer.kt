/*
 * Marks the odds tag with an upward trend when the odds rose since the recorded state, mirroring
 * the drop reducer. It needs nonzero previous odds, higher current odds, an unchanged selection
 * count, and a selection that is not a closed Priced one. Because the comparisons are strict,
 * equal odds satisfy neither this reducer nor the drop reducer.
 */
package com.jaldavex.feature.alritor.ui

import betbannermodel.AlriTor
import app.betting.SelectionStatus
import com.jaldavex.sdk.extension.zero
import com.jaldavex.tactics.odds.OddsTrend

class OddsRiseReducer : AlriTorViewModelFactory {
    override fun createViewModel(
        previousViewState: PreviousState,
        currentViewState: CurrentState,
    ): Result {
        // Example: previous odds 1.80 and current odds 2.00 pass this check, while a previous
        // value of zero never does.
        val notfirstSelection =
            previousViewState.previousOdds > zero && currentViewState.odds > previousViewState.previousOdds
        val numberOfSelectionChanged =
            previousViewState.previousNumberOfSelections == currentViewState.numberOfSelections
        // Only a closed single selection is excluded
        val appliesToSingle =
            (currentViewState.currentAlriTor as? AlriTor.Priced)?.status != SelectionStatus.CLOSED
        if (notfirstSelection && numberOfSelectionChanged && appliesToSingle) {
            // This cast holds only because the visibility reducer runs earlier and claims Hidden
            // states.
            val lastState = currentViewState.viewState as AlriTorState.JalveDor
            return Result(
                true,
                lastState.copy(
                    oddsViewState = lastState.oddsViewState.copy(
                        specs = lastState.oddsViewState.specs.copy(type = OddsTrend.TREND_UP),
                    ),
                ),
            )
        }
        // The state passes through unsatisfied, so the drop reducer is tried next.
        return Result(false, currentViewState.viewState)
    }
}
