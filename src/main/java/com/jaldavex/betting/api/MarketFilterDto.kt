/*
 * Moshi model for a market filter with nested sub-filter selections. id and name are required,
 * while selections and isSuperLive may be null.
 */
package com.jaldavex.betting.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketFilterDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "selections") val selections: List<MarketSubFilterDto>?,
    @Json(name = "is_super_live") val isSuperLive: Boolean?
)
