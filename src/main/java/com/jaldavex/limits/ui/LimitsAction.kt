/*
 * Defines the closed set of events a limits screen emits: back and update clicks, per-limit info
 * clicks, text edits and focus loss, plus a nested group of events from modal buttons.
 */
package com.jaldavex.limits.ui

import androidx.compose.ui.text.input.TextFieldValue
import app.limits2.LimitType

sealed interface LimitsAction {

    data object ClickBack : LimitsAction
    data object ClickUpdateLimits : LimitsAction
    data class ClickLimitInfo(
        val type: LimitType
    ) : LimitsAction
    data class ChangeLimitField(
        val type: LimitType,
        val value: TextFieldValue
    ) : LimitsAction
    data class FocusOutLimitField(
        val type: LimitType,
    ) : LimitsAction

    sealed interface ModalAction : LimitsAction {
        data object ClickGetLimitsError : ModalAction
        data object ClickPreUpdateInformativePositive : ModalAction
        data object ClickPreUpdateInformativeNegative : ModalAction

        data object DismissModal : ModalAction
        data object ClickLimitInfo : ModalAction

        /**
         * Serves as the default down-button action in LimitsModalViewState.
         */
        data object None : ModalAction
    }
}
