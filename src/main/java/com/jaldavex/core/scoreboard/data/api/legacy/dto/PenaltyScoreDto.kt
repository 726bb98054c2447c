package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Penalty Score DTO.
 *
 */
@JsonClass(generateAdapter = true)
data class PenaltyScoreDto(
        @Json(name = "penalty_score_for_team1")
        val penaltyScoreForTeam1: Int,
        @Json(name = "penalty_score_for_team2")
        val penaltyScoreForTeam2: Int
)
