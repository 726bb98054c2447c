/*
 * Holds a numeric value and its unit string, from JSON keys "value" and "unit".
 */
package com.jaldavex.feature.evretix.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmountDto(
    @Json(name = "value") val value: Double,
    @Json(name = "unit") val unit: String
)
