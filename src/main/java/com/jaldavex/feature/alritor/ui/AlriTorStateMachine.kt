/*
 * Turns each input change into a banner state. onInputChanged wraps the inputs in a CurrentState,
 * reduce hands it to the reducers in list order until one reports itself satisfied, and
 * updateState records a PreviousState for the next call. The order matters because the visibility
 * reducer must claim Hidden before later reducers cast to JalveDor. previousState lives on the
 * instance, so each result depends on the calls before it.
 */
package com.jaldavex.feature.alritor.ui

import betbannermodel.AlriTor
import java.math.BigDecimal

class AlriTorStateMachine {
    private var previousState = PreviousState()

    private val reducers =
        listOf(
            JalveDorVisibilityReducer(),
            OddsRiseReducer(),
            OddsDropReducer(),
            AlriTorUpTransition(),
            AlriTorDownTransition(),
            FirstBetTransition(),
            FirstBetMyCombiTransition(),
        )

    // Runs the reducers in order until one of them is satisfied
    private fun reduce(currentState: CurrentState): AlriTorState {
        val useCases = ArrayDeque(reducers)
        // Hidden is returned only if the list is empty; when no reducer is satisfied, the last
        // reducer's result is used.
        var result: Result = Result(false, AlriTorState.Hidden)
        while (useCases.isNotEmpty() && !result.useCaseSatisfied) {
            result = useCases.removeFirst().createViewModel(
                previousState,
                currentState,
            )
        }
        updateState(result, currentState)
        return result.bannerState
    }

    private fun updateState(
        result: Result,
        currentState: CurrentState,
    ) {
        // A change in selection count alone is not a full update, so the stored count then keeps
        // its older value.
        val fullUpdate =
            previousState.previousOdds != currentState.odds ||
                previousState.previousAlriTor::class.java != currentState.currentAlriTor::class.java

        val updatedOdds = if (fullUpdate) currentState.odds else previousState.previousOdds
        val updatedSelections = if (fullUpdate) currentState.numberOfSelections else previousState.previousNumberOfSelections

        val bannerState = result.bannerState
        // Hidden resets to defaults, which sets previousOdds to zero, so the rise and drop
        // reducers skip the next call.
        previousState = when (bannerState) {
            is AlriTorState.Hidden -> PreviousState()
            is AlriTorState.JalveDor -> previousState.copy(
                updatedOdds,
                updatedSelections,
                currentState.currentAlriTor,
                bannerState.processState,
            )
        }
    }

    fun onInputChanged(
        currentAlriTor: AlriTor,
        numberOfSelections: Int,
        odds: BigDecimal,
        viewState: AlriTorState,
    ): AlriTorState =
        reduce(
            CurrentState(
                odds,
                numberOfSelections,
                currentAlriTor,
                viewState,
            ),
        )
}
