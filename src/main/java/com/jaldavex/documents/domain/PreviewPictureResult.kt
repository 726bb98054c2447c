/*
 * Outcomes of a picture preview: RectoValidated with a file path, Cancelled, or Completed with a
 * nullable DocumentUploadModel, all parcelled through Parcelize.
 */
package com.jaldavex.documents.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface PreviewPictureResult : Parcelable {
    @Parcelize
    data class RectoValidated(
        val filePath: String
    ) : PreviewPictureResult

    @Parcelize
    object Cancelled : PreviewPictureResult

    @Parcelize
    data class Completed(
        val docUploadModel: DocumentUploadModel?
    ) : PreviewPictureResult
}
