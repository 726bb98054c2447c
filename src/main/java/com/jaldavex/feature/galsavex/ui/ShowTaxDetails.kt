/*
 * Puts the given tax info into taxDetailsState, replacing any earlier value; ResetBottomSheetState
 * sets it back to null.
 */
package com.jaldavex.feature.galsavex.ui

import com.jaldavex.feature.tax.ui.TaxInfoViewState
import kotlin.jvm.functions.Function1

internal class ShowTaxDetails(
    private val taxDetailsState: TaxInfoViewState,
) : Function1<BetSlipViewState, BetSlipViewState> {
    override fun invoke(state: BetSlipViewState) =
        state.copy(
            taxDetailsState = this.taxDetailsState,
        )
}
