package com.jaldavex.feature.payment.ui

/**
 * Effects of the deposit confirmation screen.
 */
sealed interface PaymentScreenAction {

    data object Close : PaymentScreenAction
}
