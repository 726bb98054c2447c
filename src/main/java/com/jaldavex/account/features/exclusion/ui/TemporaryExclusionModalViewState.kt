package com.jaldavex.account.features.exclusion.ui

import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates

/**
 * Default is hidden, with an empty-text modal and both click actions set to ClickAction.ClickActionDefaults.
 */
data class TemporaryExclusionModalViewState(
    val isDisplayed: Boolean = false,
    val basicModalViewState: ModalViewStates.ModalViewState = ModalViewStates.ModalViewState("", AnnotatedString(""), ButtonUiModel.ModalButtonData("")),
    val onPositiveClickAction: ClickAction = ClickAction.ClickActionDefaults,
    val onNegativeClickAction: ClickAction = ClickAction.ClickActionDefaults
)
