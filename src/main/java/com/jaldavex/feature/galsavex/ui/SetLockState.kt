/*
 * Sets lockUi to the given flag without touching hideBetSlip, unlike SetBottomSheetDisplay, which
 * sets both flags.
 */
package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal class SetLockState(
    private val lock: Boolean,
) : Function1<BetSlipViewState, BetSlipViewState> {
    override fun invoke(state: BetSlipViewState) =
        state.copy(
            lockUi = lock,
        )
}
