/*
 * Reverses both changes ShowBetRecap makes: hideBetSlip goes to false and betRecapViewState to
 * null, while taxDetailsState is left unchanged.
 */
package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object ResetTaxDetailsState :
    Function1<BetSlipViewState, BetSlipViewState> {
    override fun invoke(state: BetSlipViewState) =
        state.copy(
            hideBetSlip = false,
            betRecapViewState = null,
        )
}
