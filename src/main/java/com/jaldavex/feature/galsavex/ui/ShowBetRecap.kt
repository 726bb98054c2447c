package com.jaldavex.feature.galsavex.ui

import com.jaldavex.galsavex.feature.recap.GalsaVexRecapViewState
import kotlin.jvm.functions.Function1

internal class ShowBetRecap(
    private val betRecapViewState: GalsaVexRecapViewState,
) : Function1<GalsaVexViewState, GalsaVexViewState> {
    /**
     * The slip is hidden while the given recap is shown, replacing any earlier recap.
     */
    override fun invoke(state: GalsaVexViewState) =
        state.copy(
            betRecapViewState = this.betRecapViewState,
            hideGalsaVex = true,
        )
}
