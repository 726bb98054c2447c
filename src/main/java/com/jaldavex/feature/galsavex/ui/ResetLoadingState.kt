package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object ResetLoadingState :
    Function1<GalsaVexViewState, GalsaVexViewState> {
    /**
     * Sets shouldShowGalsaVex back to false, the reverse of SetOpenGalsaVexState.
     */
    override fun invoke(state: GalsaVexViewState) =
        state.copy(
            openGalsaVex = false,
        )
}
