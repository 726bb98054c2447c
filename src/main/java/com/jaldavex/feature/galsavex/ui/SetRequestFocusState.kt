/*
 * Sets clearFocus to true, the same value HideKeyboard sets, but leaves the keyboard state
 * unchanged.
 */
package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object SetRequestFocusState :
    Function1<BetSlipViewState, BetSlipViewState> {
    override fun invoke(state: BetSlipViewState) =
        state.copy(
            clearFocus = true,
        )
}
