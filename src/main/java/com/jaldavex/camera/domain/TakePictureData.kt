/*
 * Parcelable settings for one capture: optional title, description, and whether it is the back
 * side.
 */
package com.jaldavex.camera.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TakePictureData(
    val title: String? = null,
    val description: String? = null,
    val isBackSide: Boolean = false,
) : Parcelable
