/*
 * Holds everything DocumentsBottomSheetView needs to draw one bottom sheet: visibility, icon
 * status, texts, button view states, and the optional events sent when a button is pressed or the
 * sheet is hidden.
 */
package com.jaldavex.documents.ui

import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.buttons.ButtonViewState

data class DocumentsBottomSheetViewState(
    val isDisplayed: Boolean = false,
    val iconStatus: BottomSheetOutcome = BottomSheetOutcome.NONE,
    val title: String = "",
    val subtitleDisplayed: Boolean = false,
    val subtitle: String = "",
    val positiveButtonViewState: ButtonViewState = ButtonViewState(),
    val negativeButtonViewState: ButtonViewState? = null,
    val onPositiveButtonAction: DocumentsUiEvent? = null,
    val onNegativeButtonAction: DocumentsUiEvent? = null,
    val onBottomSheetHiddenAction: DocumentsUiEvent? = null
)
