/*
 * Outcomes the picture preview can hand back: cancelled, retry, continue, an upload model that may
 * be null, or the path of an accepted picture.
 */
package com.jaldavex.documents.ui.previewpicture

import com.jaldavex.documents.domain.DocumentUploadModel

sealed interface PreviewPictureResult2 {

    object ReturnCancelled : PreviewPictureResult2
    object ReturnRetry : PreviewPictureResult2
    object ReturnContinue : PreviewPictureResult2

    data class ReturnDocumentUploadModel(val documentUploadModel: DocumentUploadModel?) : PreviewPictureResult2

    data class ReturnValidatedPicture(val filePath: String) : PreviewPictureResult2
}
