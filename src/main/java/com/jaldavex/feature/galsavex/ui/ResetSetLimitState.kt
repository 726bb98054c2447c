/*
 * Clears genericErrorDialogViewState, the dialog that ShowErrorDialog builds;
 * shouldShowSetLimitModal is not touched here.
 */
package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object ResetSetLimitState :
    Function1<BetSlipViewState, BetSlipViewState> {
    override fun invoke(state: BetSlipViewState) =
        state.copy(
            genericErrorDialogViewState = null,
        )
}
