/*
 * Collects basic limit form states from a flow, and each valid state replaces the model's limits
 * state. It builds new limits from the model's current limits, using the five weekly and
 * withdrawal values converted with toInt, then passes them to updateLimitsStateFor.
 */
package com.jaldavex.limits.ui

import com.jaldavex.limits.ui.basic.BasicLimitsComponentState
import kotlinx.coroutines.flow.FlowCollector

internal class LimitsInputCollector(private val model: LimitsViewModel) :
    FlowCollector<BasicLimitsComponentState.BasicLimitsComponentStateFr> {

    private suspend fun updateLimitsFromInput(state: BasicLimitsComponentState.BasicLimitsComponentStateFr) {
        // States that fail isValid are dropped with no feedback and no state change.
        if (state.isValid()) {
            // The arguments bind by position, in withLimitValues' order.
            model.updateLimitsStateFor(
                model.getLimits().withLimitValues(
                    state.weeklyMaxDeposit.toInt(),
                    state.automaticWithdrawal.toInt(),
                    state.weeklyMaxBetSport.toInt(),
                    state.weeklyMaxBetTurf.toInt(),
                    state.weeklyMaxBetPoker.toInt(),
                )
            )
        }
    }

    override suspend fun emit(value: BasicLimitsComponentState.BasicLimitsComponentStateFr) = updateLimitsFromInput(value)
}
