package com.jaldavex.feature.cashout.ui


/**
 * Ignores the incoming state; dismiss always resets to CashoutViewState.None.
 */
internal object ResetStateOnDismiss : Function1<CashoutViewState, CashoutViewState> {

    override fun invoke(state: CashoutViewState): CashoutViewState {
        return CashoutViewState.None
    }
}
