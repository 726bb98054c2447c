/*
 * Reducer that copies the tab, content, hideBetSlip and requestFocus from a saved state into the
 * current one and keeps all other current fields.
 */
package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal class RestoreBetSlipState(
    private val state: BetSlipViewState,
) : Function1<BetSlipViewState, BetSlipViewState> {
    override fun invoke(curr: BetSlipViewState) = curr.copy(
        tabViewState = state.tabViewState,
        contentViewState = state.contentViewState,
        hideBetSlip = state.hideBetSlip,
        requestFocus = state.requestFocus,
    )
}
