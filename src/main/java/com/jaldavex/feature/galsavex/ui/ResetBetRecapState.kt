/*
 * Clears reOfferViewState to null and leaves betRecapViewState and every other field unchanged.
 */
package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object ResetBetRecapState :
    Function1<BetSlipViewState, BetSlipViewState> {
    override fun invoke(state: BetSlipViewState) =
        state.copy(
            reOfferViewState = null,
        )
}
