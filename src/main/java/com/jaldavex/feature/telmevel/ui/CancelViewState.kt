package com.jaldavex.feature.telmevel.ui

import androidx.compose.ui.text.AnnotatedString
import visibility.Visibility

/**
 * What the cancel flow shows: nothing, the confirmation, the result once cancelled, or a dialog
 * (not eligible, error).
 */
sealed interface CancelViewState {

    data object IdleState : CancelViewState

    data class ConfirmCancelViewState(
        val buttonText: String,
        val message: AnnotatedString,
        val isLoading: Boolean,
        val isConfirmEnabled: Boolean,
    ) : CancelViewState

    data class PostValidationState(
        val message: String,
        val amount: String,
        val freebetIcon: Visibility<Int>,
    ) : CancelViewState

    data class DialogViewState(
        val title: String,
        val content: String,
    ) : CancelViewState
}
