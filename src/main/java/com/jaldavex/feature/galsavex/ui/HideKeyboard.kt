/*
 * Replaces the keyboard state with a new default KeyboardViewState and sets clearFocus to true,
 * leaving every other field as it was.
 */
package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object HideKeyboard :
    Function1<BetSlipViewState, BetSlipViewState> {
    override fun invoke(state: BetSlipViewState) =
        state.copy(
            keyboardViewState = KeyboardViewState(),
            clearFocus = true,
        )
}
