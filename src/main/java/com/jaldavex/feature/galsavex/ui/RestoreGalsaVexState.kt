package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal class RestoreGalsaVexState(
    private val state: GalsaVexViewState,
) : Function1<GalsaVexViewState, GalsaVexViewState> {
    /**
     * Restores four fields from the saved state; every other field keeps its current value.
     */
    override fun invoke(curr: GalsaVexViewState) = curr.copy(
        tabViewState = state.tabViewState,
        contentViewState = state.contentViewState,
        hideGalsaVex = state.hideGalsaVex,
        requestFocus = state.requestFocus,
    )
}
