/*
 * Moshi model for one sport with its competitions and competition groups. Among these fields, only
 * top declares a default, null, for when its key is absent; competitionGroups is nullable but has
 * no default.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "position") val position: Int,
    @Json(name = "competitions") val competitions: List<CompetitionDto>,
    @Json(name = "competitionGroups") val competitionGroups: List<CompetitionGroupDto>?,
    @Json(name = "openMarketCount") val openMarketCount: Int,
    @Json(name = "mobileSportTypeLayout") val mobileSportTypeLayout: Int,
    @Json(name = "top") val top: DeprecatedTopDto? = null,
)
