package com.jaldavex.camera.ui.previewpicture

import com.jaldavex.tactics.inputfields.InputFieldState

/**
 * Defaults are the initial screen: done button disabled, identity number field hidden and no error
 * shown.
 */
data class PreviewPictureViewState(
    val doneButtonLabel: String = "",
    val isDoneButtonEnabled: Boolean = false,
    val identityNumber: String = "",
    val identityNumberState: InputFieldState = InputFieldState.DEFAULT,
    val isIdentityNumberVisible: Boolean = false,
    val isIdentityNumberErrorVisible: Boolean = false,
)
