package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object SetOpenBetSlipState :
    Function1<BetSlipViewState, BetSlipViewState> {
    /**
     * Sets shouldShowBetSlip; ResetLoadingState sets it back to false.
     */
    override fun invoke(state: BetSlipViewState): BetSlipViewState =
        state.copy(
            openBetSlip = true,
        )
}
