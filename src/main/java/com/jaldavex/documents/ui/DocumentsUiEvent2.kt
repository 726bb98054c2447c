package com.jaldavex.documents.ui

import android.content.Intent
import com.jaldavex.camera.domain.TakePictureData
import com.jaldavex.documents.domain.DocumentsUploadOrigin
import com.jaldavex.documents.ui.previewpicture.PreviewPictureData

/**
 * Open (not sealed): the screens' Java action singletons implement it too, so a `when` over these
 * events needs an else branch.
 */
interface DocumentsUiEvent2 {
    data class OpenPreview(
        val previewPictureData: PreviewPictureData,
        val origin: DocumentsUploadOrigin,
        val trackingScreenName: String
    ) : DocumentsUiEvent2

    data class DisplayFileProvider(val intent: Intent?) : DocumentsUiEvent2

    data class OpenCamera(
        val takePictureData: TakePictureData,
        val checkPermissions: Boolean = true
    ) : DocumentsUiEvent2
}
