package com.jaldavex.feature.cashout.ui


/**
 * Ignores the incoming state; cancel always resets to CashoutViewState.None.
 */
internal object ResetStateOnCancel : Function1<CashoutViewState, CashoutViewState> {

    override fun invoke(state: CashoutViewState): CashoutViewState {
        return CashoutViewState.None
    }
}
