/*
 * Holds a named competition group, its flatIndex, and its competitions, each with a position in
 * the group.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionGroupDto(
    @Json(name = "name") val name: String,
    @Json(name = "flatIndex") val flatIndex: Int,
    @Json(name = "competitionsIds") val competitionsIds: List<CompetitionPositionInGroupDto>
)
