/*
 * Sets clearFocus to the flag given at construction, the parameterized form of
 * SetRequestFocusState and ResetRequestFocusState.
 */
package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal class SetClearFocus(
    private val show: Boolean,
) : Function1<BetSlipViewState, BetSlipViewState> {
    override fun invoke(state: BetSlipViewState) =
        state.copy(
            clearFocus = show,
        )
}
