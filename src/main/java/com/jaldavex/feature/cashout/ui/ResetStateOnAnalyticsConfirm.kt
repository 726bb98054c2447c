package com.jaldavex.feature.cashout.ui

import com.jaldavex.feature.cashout.ui.CashoutViewState.CashoutNoneViewState

/**
 * Ignores the incoming state; a refused reoffer always resets to CashoutNoneViewState.
 */
internal object ResetStateOnAnalyticsConfirm : Function1<CashoutViewState, CashoutViewState> {

    override fun invoke(state: CashoutViewState): CashoutViewState {
        return CashoutNoneViewState
    }
}
