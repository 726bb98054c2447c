package com.jaldavex.feature.cashout.ui

import com.jaldavex.feature.cashout.ui.CashoutViewState.CashoutNoneViewState

/**
 * Ignores the incoming state; Done resets to CashoutNoneViewState without waiting.
 */
internal object ResetStateOnCoroutineDone : Function1<CashoutViewState, CashoutViewState> {

    override fun invoke(state: CashoutViewState): CashoutViewState {
        return CashoutNoneViewState
    }
}
