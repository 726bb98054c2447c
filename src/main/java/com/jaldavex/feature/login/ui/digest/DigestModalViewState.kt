/*
 * Describes one digest modal: its text and button content plus the DigestAction tied to each
 * button.
 */
package com.jaldavex.feature.login.ui.digest

import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates

/**
 * All parameters have defaults, giving placeholder text, a DigestDismiss.INSTANCE positive action
 * and no negative action.
 */
data class DigestModalViewState(
    val basicModalViewState: ModalViewStates.ModalViewState = ModalViewStates.ModalViewState(
        title = "",
        message = AnnotatedString(""),
        upButton = ButtonUiModel.ModalButtonData("")
    ),
    val positiveButtonAction: DigestAction = DigestDismiss.INSTANCE,
    val negativeButtonAction: DigestAction? = null
)
