/*
 * Turns a list of claimables into a single reward state for display, taking a Freebet's amount or
 * a Game's minimum to maximum range and formatting it through AmountFormatter.
 */
package com.jaldavex.mission.ui.reward

import com.jaldavex.core.challenge.ui.amount.AmountFormatter
import com.jaldavex.mission.model.claimable.Claimable

class RewardViewStateMapper(
    private val amountConverter: AmountFormatter,
) {

    fun toViewState(claimables: List<Claimable>): RewardViewState {
        // Only the first Freebet or Game in list order counts, and anything after it is ignored; a
        // list with neither, including an empty one, yields null here and maps to None.
        return claimables.firstOrNull { it is Claimable.Freebet || it is Claimable.Game }
            .let { claimable ->
                when (claimable) {
                    is Claimable.Freebet -> RewardViewState.Freebet(
                        amountConverter.format(claimable.amount)
                    )

                    is Claimable.Game -> RewardViewState.Game(
                        amountConverter.formatRange(
                            startAmount = claimable.minimumAmount,
                            endAmount = claimable.maximumAmount
                        )
                    )

                    else -> noneState
                }
            }
    }

    private companion object {
        private val noneState = RewardViewState.None
    }
}
