package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object ResetBetRecapState :
    Function1<GalsaVexViewState, GalsaVexViewState> {
    /**
     * Only the re-offer state is cleared; betRecapViewState carries over unchanged.
     */
    override fun invoke(state: GalsaVexViewState) =
        state.copy(
            reOfferViewState = null,
        )
}
