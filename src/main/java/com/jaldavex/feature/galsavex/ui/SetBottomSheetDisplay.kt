package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal class SetBottomSheetDisplay(
    private val display: Boolean,
) : Function1<GalsaVexViewState, GalsaVexViewState> {
    /**
     * One flag drives both fields, so the tab locks exactly when the sheet collapses.
     */
    override fun invoke(state: GalsaVexViewState) =
        state.copy(
            lockUi = display,
            hideGalsaVex = display,
        )
}
