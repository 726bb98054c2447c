package com.jaldavex.feature.cashout.ui


/**
 * Ignores the incoming state; Done resets to CashoutViewState.None without waiting.
 */
internal object ResetStateOnCoroutineDone : Function1<CashoutViewState, CashoutViewState> {

    override fun invoke(state: CashoutViewState): CashoutViewState {
        return CashoutViewState.None
    }
}
