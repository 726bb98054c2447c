/*
 * Common parcelable type for document uploads, exposing an optional identity number.
 */
package com.jaldavex.documents.domain

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed interface DocumentUploadModel : Parcelable {
    val identityNumber: String?
}
