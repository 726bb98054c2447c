/*
 * Holds one time range from the service: an id plus from and to values kept as raw strings.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeRangeDto(
    @Json(name = "id") val id: String,
    @Json(name = "from") val from: String,
    @Json(name = "to") val to: String
)
