/*
 * Models one selection: id, name and odds are required, while bet trend, live flag, keys and the
 * is_pelladex_available flag (held as isAvailable) may be null.
 */
package com.jaldavex.pelladex.data.api.legacy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetBuilderSelectionDto(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "odds") val odds: Double,
    @Json(name = "bet_trend") val betTrend: Int?,
    @Json(name = "is_live") val isLive: Boolean?,
    @Json(name = "keys") val keys: List<String>?,
    @Json(name = "is_pelladex_available") val isAvailable: Boolean?
)
