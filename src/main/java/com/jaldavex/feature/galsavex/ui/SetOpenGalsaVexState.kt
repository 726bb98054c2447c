package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object SetOpenGalsaVexState :
    Function1<GalsaVexViewState, GalsaVexViewState> {
    /**
     * Sets shouldShowGalsaVex; ResetLoadingState sets it back to false.
     */
    override fun invoke(state: GalsaVexViewState): GalsaVexViewState =
        state.copy(
            openGalsaVex = true,
        )
}
