package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object SetRequestFocusState :
    Function1<GalsaVexViewState, GalsaVexViewState> {
    /**
     * Sets clearFocus without replacing the keyboard state, unlike HideKeyboard.
     */
    override fun invoke(state: GalsaVexViewState) =
        state.copy(
            clearFocus = true,
        )
}
