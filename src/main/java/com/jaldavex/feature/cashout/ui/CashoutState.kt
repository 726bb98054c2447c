/*
 * Closed set of cashout outcomes: the three data objects carry no data, while every other state
 * carries BigDecimal amounts.
 */
package com.jaldavex.feature.cashout.ui

import java.math.BigDecimal

sealed interface CashoutState {
    data object UnknownError : CashoutState
    data object NoLongerAvailable : CashoutState
    data object Suspended : CashoutState

    data class Confirmation(
        val isSafebetEligible: Boolean,
        val isWelcomeEligible: Boolean,
        val cashoutConfirmation: Boolean,
        val amount: BigDecimal
    ) : CashoutState

    data class Success(val amount: BigDecimal) : CashoutState

    data class Loading(
        val amount: BigDecimal
    ) : CashoutState

    /**
     * Keeps both values as BigDecimal, unlike the dialog's ReOffer, which takes them as strings.
     */
    data class Reoffer(val amount: BigDecimal, val newCashoutValue: BigDecimal) : CashoutState
}
