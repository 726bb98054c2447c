/*
 * Holds a competition's integer match_type, its round_name, and a first_leg_score that may be
 * absent or null in the JSON.
 */
package com.jaldavex.sport.data.api.dto

import com.jaldavex.core.scoreboard.data.api.legacy.dto.ScoreStringDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionInfoDto(
    @Json(name = "match_type") val matchType: Int,
    @Json(name = "round_name") val roundName: String,
    @Json(name = "first_leg_score") val firstLegScore: ScoreStringDto?
)
