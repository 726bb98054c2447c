package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

/**
 * Only the re-offer view state is dropped; copy carries every other field over unchanged.
 */
internal object ResetGalsaVexState :
    Function1<GalsaVexViewState, GalsaVexViewState> {
    override fun invoke(state: GalsaVexViewState) =
        state.copy(
            reOfferViewState = null,
        )
}
