package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object ResetLoadingState :
    Function1<BetSlipViewState, BetSlipViewState> {
    /**
     * Sets shouldShowBetSlip back to false, the reverse of SetOpenBetSlipState.
     */
    override fun invoke(state: BetSlipViewState) =
        state.copy(
            openBetSlip = false,
        )
}
