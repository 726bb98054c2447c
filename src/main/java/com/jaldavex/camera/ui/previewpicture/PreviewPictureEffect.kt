/*
 * Effects the preview view model sends once to the fragment, not kept as state.
 */
package com.jaldavex.camera.ui.previewpicture

sealed interface PreviewPictureEffect {
  data class OnButtonClick(
    val previewResultCode: Int,
    val path: String,
    val identityNumber: String?
  ) : PreviewPictureEffect
}
