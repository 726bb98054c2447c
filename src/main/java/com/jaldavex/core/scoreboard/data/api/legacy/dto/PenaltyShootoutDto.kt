package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Penalty Shootout DTO.
 *
 */
@JsonClass(generateAdapter = true)
data class PenaltyShootoutDto(
        @Json(name = "penalty_kicks_for_team1")
        val penaltyKicksForTeam1: List<PenaltyKickDto>?,
        @Json(name = "penalty_kicks_for_team2")
        val penaltyKicksForTeam2: List<PenaltyKickDto>?
)
