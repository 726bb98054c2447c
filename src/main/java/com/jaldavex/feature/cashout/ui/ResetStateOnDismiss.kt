package com.jaldavex.feature.cashout.ui

import com.jaldavex.feature.cashout.ui.CashoutViewState.CashoutNoneViewState

/**
 * Ignores the incoming state; dismiss always resets to CashoutNoneViewState.
 */
internal object ResetStateOnDismiss : Function1<CashoutViewState, CashoutViewState> {

    override fun invoke(state: CashoutViewState): CashoutViewState {
        return CashoutNoneViewState
    }
}
