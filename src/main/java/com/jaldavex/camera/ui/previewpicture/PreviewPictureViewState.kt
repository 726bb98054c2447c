package com.jaldavex.camera.ui.previewpicture

import com.jaldavex.tactics.inputfields.InputFieldState

/**
 * Defaults keep done disabled and the number field hidden until init sets them.
 */
data class PreviewPictureViewState(
  val doneButtonLabel: String? = null,
  val isDoneButtonEnabled: Boolean = false,
  val identityNumber: String? = null,
  val identityNumberState: InputFieldState? = null,
  val isIdentityNumberVisible: Boolean = false,
  val isIdentityNumberErrorVisible: Boolean = false
)
