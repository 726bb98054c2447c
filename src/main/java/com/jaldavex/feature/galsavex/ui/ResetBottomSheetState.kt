/*
 * Clears taxDetailsState to null, which ShowTaxDetails sets, and leaves the rest of the bet slip
 * state as it was.
 */
package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object ResetBottomSheetState :
    Function1<BetSlipViewState, BetSlipViewState> {
    override fun invoke(state: BetSlipViewState) =
        state.copy(
            taxDetailsState = null,
        )
}
