/*
 * Clears reOfferViewState to null, the same change ResetBetRecapState makes; the modal flags stay
 * unchanged.
 */
package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object ResetShouldShowState :
    Function1<BetSlipViewState, BetSlipViewState> {
    override fun invoke(state: BetSlipViewState): BetSlipViewState =
        state.copy(
            reOfferViewState = null,
        )
}
