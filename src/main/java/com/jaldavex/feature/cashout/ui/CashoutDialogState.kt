/*
 * Closed set of what the cashout dialog can show, so an exhaustive `when` must handle Default,
 * Error and ReOffer.
 */
package com.jaldavex.feature.cashout.ui

import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.sdk.viewstate.TextViewState

sealed class CashoutDialogState {
    /**
     * Built with no arguments, it hides the warning and confirmation and leaves the message empty.
     */
    data class Default(
        val warningViewState: TextViewState = TextViewState(
            visible = false
        ),
        val cashoutMessage: AnnotatedString =
            AnnotatedString(""),
        val confirmationViewState: TextViewState = TextViewState(
            visible = false
        )
    ) : CashoutDialogState()

    data class Error(val message: AnnotatedString) : CashoutDialogState()

    data class ReOffer(
        val message: String,
        val oldCashoutValue: String,
        val newCashoutValue: String
    ) : CashoutDialogState()
}
