package com.jaldavex.betting.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A market type category of an event (its filter chip): code, name and position in the list.
 */
@JsonClass(generateAdapter = true)
data class MarketTypeCategoryDto(
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "position") val position: Int,
)
