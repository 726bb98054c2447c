package com.jaldavex.feature.payment.ui

/**
 * Effects of the withdrawal confirmation screen.
 */
sealed interface PaymentNavigation {

    data object Close : PaymentNavigation

    data object NavigateToDocuments : PaymentNavigation
}
