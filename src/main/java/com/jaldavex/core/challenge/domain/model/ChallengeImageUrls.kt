/*
 * Carries the small, medium and large URL strings of one challenge image as a single Parcelable
 * value.
 */
package com.jaldavex.core.challenge.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChallengeImageUrls(
    val smallUrl: String,
    val mediumUrl: String,
    val largeUrl: String
) : Parcelable
