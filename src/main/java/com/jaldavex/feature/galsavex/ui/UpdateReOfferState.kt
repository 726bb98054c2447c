/*
 * Copies an existing re-offer state with loading, accepting and declining all false and
 * showResetReOfferParameters true; a null re-offer state stays null.
 */
package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object UpdateReOfferState :
    Function1<BetSlipViewState, BetSlipViewState> {
    override fun invoke(state: BetSlipViewState) =
        state.copy(
            reOfferViewState = state.reOfferViewState?.copy(
                isLoading = false,
                showResetReOfferParameters = true,
                isAccepting = false,
                isDeclining = false,
            ),
        )
}
