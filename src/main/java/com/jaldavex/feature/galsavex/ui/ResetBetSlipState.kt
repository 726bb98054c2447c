/*
 * State reducer that clears only the re-offer dialog and keeps every other field.
 */
package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object ResetBetSlipState :
    Function1<BetSlipViewState, BetSlipViewState> {
    override fun invoke(state: BetSlipViewState) =
        state.copy(
            reOfferViewState = null,
        )
}
