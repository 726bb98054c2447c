package com.jaldavex.limits.ui

import com.jaldavex.limits.ui.basic.BasicLimitsComponentState
import kotlinx.coroutines.flow.FlowCollector

internal class LimitsInputCollector(private val model: LimitsViewModel) :
    FlowCollector<BasicLimitsComponentState.Fr> {

    /**
     * Invalid input is dropped without feedback. Limits are pushed only when isValid holds.
     */
    private suspend fun updateLimitsFromInput(state: BasicLimitsComponentState.Fr) {
        if (state.isValid) {
            // The arguments bind by position, so their order must follow the first five
            // constructor parameters of the limits type.
            model.updateLimitsStateFor(
                model.limits.copy(
                    state.weeklyMaxDeposit.toInt(),
                    state.automaticWithdrawal.toInt(),
                    state.weeklyMaxBetSport.toInt(),
                    state.weeklyMaxBetTurf.toInt(),
                    state.weeklyMaxBetPoker.toInt(),
                )
            )
        }
    }

    override suspend fun emit(value: BasicLimitsComponentState.Fr) = updateLimitsFromInput(value)
}
