package com.jaldavex.feature.cashout.ui


/**
 * Ignores the incoming state; a refused reoffer always resets to CashoutViewState.None.
 */
internal object ResetStateOnAnalyticsConfirm : Function1<CashoutViewState, CashoutViewState> {

    override fun invoke(state: CashoutViewState): CashoutViewState {
        return CashoutViewState.None
    }
}
