/*
 * Holds the UI state of a picture preview screen: the picture and its scaling, Int resource ids
 * for the subtitle and the positive button text, an optional identity number input with its
 * validation, the button settings and a nested bottom sheet state.
 */
package com.jaldavex.documents.ui.previewpicture

import androidx.compose.ui.layout.ContentScale
import com.jaldavex.documents.ui.DocumentsBottomSheetViewState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage
import app.immutable.ValidationMessages
import kotlinx.collections.immutable.persistentListOf

/**
 * Every property has a default, so the no-argument constructor gives a starting state and changes
 * are made through copy().
 */
data class PreviewPictureViewState(
    val picture: String = "",
    val contentScale: ContentScale = ContentScale.Crop,
    val subtitleId: Int = 0,
    val isIdentityNumberRequired: Boolean = false,
    val identityNumberFieldValue: String = "",
    val identityNumberFieldState: InputFieldState = InputFieldState.DEFAULT,
    val validationMessages: ValidationMessages<ValidationMessage> = persistentListOf(),
    val positiveButtonTextId: Int = 0,
    val isPositiveButtonEnabled: Boolean = true,
    val isPositiveButtonLoading: Boolean = false,
    val negativeButtonSpecs: ButtonSpecs = ButtonSpecs(ButtonType.GHOST),
    val bottomSheetViewState: DocumentsBottomSheetViewState = DocumentsBottomSheetViewState(),
)
