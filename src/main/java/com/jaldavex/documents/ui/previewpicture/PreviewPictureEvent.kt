/*
 * User actions from the picture preview: continue, close, retake, or an ID number edit with its
 * text.
 */
package com.jaldavex.documents.ui.previewpicture

sealed interface PreviewPictureEvent {

    object ContinueClicked : PreviewPictureEvent
    object CloseClicked : PreviewPictureEvent
    object RetakeClicked : PreviewPictureEvent

    data class IdNumberChanged(val idNumber: String) : PreviewPictureEvent
}
