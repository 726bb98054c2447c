package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object ResetCydeRioState :
    Function1<GalsaVexViewState, GalsaVexViewState> {
    /**
     * Reverses ShowBetRecap by clearing the recap and making the slip visible again.
     */
    override fun invoke(state: GalsaVexViewState) =
        state.copy(
            hideGalsaVex = false,
            betRecapViewState = null,
        )
}
