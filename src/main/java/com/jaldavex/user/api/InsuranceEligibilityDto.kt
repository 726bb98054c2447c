package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for bet insurance eligibility.
 */
@JsonClass(generateAdapter = true)
data class InsuranceEligibilityDto(
    @Json(name = "min_selections") val minSelections: Int,
    @Json(name = "enable_for_freebet") val enabledForFreebet: Boolean,
    @Json(name = "enable_for_live") val enabledForLive: Boolean,
    @Json(name = "ratio") val ratio: Double,
)
