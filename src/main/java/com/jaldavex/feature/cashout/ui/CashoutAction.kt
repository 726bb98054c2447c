package com.jaldavex.feature.cashout.ui

/**
 * What the cashout dialog asks of CashoutViewModel.onCashoutAction.
 */
sealed interface CashoutAction {
    data object NoOp : CashoutAction

    /** The confirmation tickbox changed; value is its new state. */
    data class ConfirmationChanged(val value: Boolean) : CashoutAction

    data object TryCashout : CashoutAction

    data object Cancel : CashoutAction

    data object Retry : CashoutAction

    data object ReofferRefused : CashoutAction

    data object Dismiss : CashoutAction

    data object Done : CashoutAction
}
