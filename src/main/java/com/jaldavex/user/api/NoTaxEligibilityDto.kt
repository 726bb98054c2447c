/*
 * Holds three required eligibility settings read from snake_case JSON keys; none has a default, so
 * all three must be present.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoTaxEligibilityDto(
    @Json(name = "min_selections") val minSelections: Int,
    @Json(name = "enable_for_system_bet") val enableForSystemBet: Boolean,
    @Json(name = "enable_for_freebet") val enableForFreebet: Boolean
)
