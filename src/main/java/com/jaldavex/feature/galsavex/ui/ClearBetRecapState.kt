/*
 * Returns a copy of the state whose bet recap has shouldClear set to true; a null recap stays
 * null.
 */
package com.jaldavex.feature.galsavex.ui

import kotlin.jvm.functions.Function1

internal object ClearBetRecapState :
    Function1<BetSlipViewState, BetSlipViewState> {
    override fun invoke(state: BetSlipViewState) =
        state.copy(
            betRecapViewState = state.betRecapViewState?.copy(
                shouldClear = true,
            ),
        )
}
