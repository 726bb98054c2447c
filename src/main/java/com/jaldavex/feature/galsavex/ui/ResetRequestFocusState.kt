/*
 * Sets clearFocus back to false; SetRequestFocusState and HideKeyboard are the reducers here that
 * set it to true.
 */
package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object ResetRequestFocusState :
    Function1<BetSlipViewState, BetSlipViewState> {
    override fun invoke(state: BetSlipViewState) =
        state.copy(
            clearFocus = false,
        )
}
