/*
 * Holds one competition as read from JSON. id, name, position and openMarketCount are required,
 * while every other property is nullable and may be missing. Some properties use different JSON
 * keys, such as seasonId for betradarSeasonId and the short keys ho and hoo.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionDto(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "position") val position: Int,
    @Json(name = "country") val country: DeprecatedCountryDto?,
    @Json(name = "displayImage") val displayImage: Boolean?,
    @Json(name = "logoRatio") val logoRatio: Double?,
    @Json(name = "allSportsTop") val allSportsTop: DeprecatedTopDto?,
    @Json(name = "sportTop") val sportTop: DeprecatedTopDto?,
    @Json(name = "openMarketCount") val openMarketCount: Int,
    @Json(name = "betradarSeasonId") val seasonId: Int?,
    @Json(name = "ho") val hasOutright: Boolean?,
    @Json(name = "hoo") val hasOnlyOutright: Boolean?
)
