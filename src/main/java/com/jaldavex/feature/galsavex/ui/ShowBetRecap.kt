/*
 * Stores the given recap in the state and sets hideBetSlip to true; ResetTaxDetailsState reverses
 * both changes, and ClearBetRecapState marks this recap for clearing.
 */
package com.jaldavex.feature.galsavex.ui

import com.jaldavex.galsavex.feature.recap.BetSlipRecapViewState
import kotlin.jvm.functions.Function1

internal class ShowBetRecap(
    private val betRecapViewState: BetSlipRecapViewState,
) : Function1<BetSlipViewState, BetSlipViewState> {
    override fun invoke(state: BetSlipViewState) =
        state.copy(
            betRecapViewState = this.betRecapViewState,
            hideBetSlip = true,
        )
}
