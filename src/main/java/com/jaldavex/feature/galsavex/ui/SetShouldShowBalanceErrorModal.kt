/*
 * Sets shouldShowBalanceErrorModal to the flag given at construction, so this one class both
 * raises and lowers the flag.
 */
package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal class SetShouldShowBalanceErrorModal(
    private val show: Boolean,
) : Function1<BetSlipViewState, BetSlipViewState> {
    override fun invoke(state: BetSlipViewState) =
        state.copy(
            shouldShowBalanceErrorModal = show,
        )
}
