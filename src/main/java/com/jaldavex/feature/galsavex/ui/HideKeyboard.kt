package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object HideKeyboard :
    Function1<GalsaVexViewState, GalsaVexViewState> {
    /**
     * A default KeyboardViewState replaces the current one, and clearFocus asks for focus to drop.
     */
    override fun invoke(state: GalsaVexViewState) =
        state.copy(
            keyboardViewState = KeyboardViewState(),
            clearFocus = true,
        )
}
