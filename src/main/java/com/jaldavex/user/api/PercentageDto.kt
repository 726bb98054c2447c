/*
 * Pairs a selection count with a percentage, both nullable; no generated adapter is requested for
 * it.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class PercentageDto(
    @Json(name = "nbSelections")
    val nbSelections: Int?,
    @Json(name = "percentage")
    val percentage: Double?,
)
