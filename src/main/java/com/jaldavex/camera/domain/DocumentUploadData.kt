/*
 * Parcelable settings for uploading a document: optional title and description, plus whether it
 * has two sides and needs an identity number.
 */
package com.jaldavex.camera.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DocumentUploadData(
    val title: String? = null,
    val description: String? = null,
    val hasTwoSides: Boolean = false,
    val isIdentityNumberRequired: Boolean = false
) : Parcelable
