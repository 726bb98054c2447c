package com.jaldavex.feature.cashout.ui

import com.jaldavex.feature.cashout.ui.CashoutViewState.CashoutNoneViewState

/**
 * Ignores the incoming state; cancel always resets to CashoutNoneViewState.
 */
internal object ResetStateOnCancel : Function1<CashoutViewState, CashoutViewState> {

    override fun invoke(state: CashoutViewState): CashoutViewState {
        return CashoutNoneViewState
    }
}
