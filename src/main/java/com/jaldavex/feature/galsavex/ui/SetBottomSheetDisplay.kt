/*
 * Sets lockUi and hideBetSlip both to the display flag, so one call locks the UI and hides the
 * slip together, or undoes both.
 */
package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal class SetBottomSheetDisplay(
    private val display: Boolean,
) : Function1<BetSlipViewState, BetSlipViewState> {
    override fun invoke(state: BetSlipViewState) =
        state.copy(
            lockUi = display,
            hideBetSlip = display,
        )
}
