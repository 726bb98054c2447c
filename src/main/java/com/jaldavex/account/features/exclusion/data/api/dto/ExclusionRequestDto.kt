/*
 * Carries an exclusion request: a reason code and a duration in days, both required and non-null.
 */
package com.jaldavex.account.features.exclusion.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExclusionRequestDto(
    @Json(name = "reason_code")
    val reasonCode: String,
    @Json(name = "duration_in_days")
    val durationDays: Int
)
