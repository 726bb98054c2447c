/*
 * Pairs a competition id with its position in a group; used as the elements of
 * CompetitionGroupDto.competitionsIds.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionPositionInGroupDto(
    @Json(name = "competitionId") val competitionId: Long,
    @Json(name = "positionInGroup") val positionInGroup: Int
)
