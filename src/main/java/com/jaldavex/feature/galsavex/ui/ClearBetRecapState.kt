package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object ClearBetRecapState :
    Function1<GalsaVexViewState, GalsaVexViewState> {
    /**
     * Marks the recap for clearing instead of removing it; a null recap stays null.
     */
    override fun invoke(state: GalsaVexViewState) =
        state.copy(
            betRecapViewState = state.betRecapViewState?.copy(
                shouldClear = true,
            ),
        )
}
