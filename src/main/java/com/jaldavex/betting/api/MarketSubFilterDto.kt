package com.jaldavex.betting.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One selection of a market filter: its id and the name shown for it.
 */
@JsonClass(generateAdapter = true)
data class MarketSubFilterDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String
)
