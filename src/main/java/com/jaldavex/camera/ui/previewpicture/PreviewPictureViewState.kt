/*
 * Immutable screen state; the defaults, an empty label and a disabled button, last only until the
 * view model's init replaces them.
 */
package com.jaldavex.camera.ui.previewpicture

import com.jaldavex.tactics.inputfields.InputFieldState

data class PreviewPictureViewState(
  val doneButtonLabel: String = "",
  val isDoneButtonEnabled: Boolean = false,
  val identityNumber: String = "",
  val identityNumberState: InputFieldState = InputFieldState.DEFAULT,
  val isIdentityNumberVisible: Boolean = false,
  val isIdentityNumberErrorVisible: Boolean = false
)
