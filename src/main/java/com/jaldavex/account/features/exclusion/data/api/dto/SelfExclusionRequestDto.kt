/*
 * Carries a self-exclusion reason code and an optional day count, which defaults to null when
 * omitted.
 */
package com.jaldavex.account.features.exclusion.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelfExclusionRequestDto(
    @Json(name = "reason_code")
    val reasonCode: String,
    @Json(name = "duration_in_days")
    val durationInDays: Int? = null,
)
