/*
 * Carries one exclusion reason between screens as a Parcelable, with empty-string and default
 * Duration values for every field.
 */
package com.jaldavex.account.features.exclusion.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExclusionReason(
    val code: String = "",
    val minDuration: Duration = Duration(),
    val maxDuration: Duration = Duration(),
    val trackingReasonTag: String = "",
) : Parcelable
