/*
 * Describes one scoreboard snapshot read from JSON, mapping snake_case keys to camelCase
 * properties. Non-null properties such as sportId, liveId, liveDisplayStatus, period and
 * periodType must carry a value. Nullable ones hold the optional parts, such as scores, card
 * actions, scorers and penalty data.
 */
package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * currentScore uses ScoreStringDto, so the running score arrives as text rather than as the Int
 * pair held by ScoreDto.
 */
@JsonClass(generateAdapter = true)
data class ScoreboardDto(
    @Json(name = "sport_id")
    val sportId: String,
    @Json(name = "live_id")
    val liveId: Long,
    @Json(name = "elapsed_time")
    val elapsedTime: Long?,
    @Json(name = "live_display_status")
    val liveDisplayStatus: String,
    @Json(name = "period_full_time")
    val periodFullTime: Int?,
    @Json(name = "is_restricted")
    val isRestricted: Boolean?,
    @Json(name = "period")
    val period: Int,
    @Json(name = "period_type")
    val periodType: String,
    @Json(name = "current_score")
    val currentScore: ScoreStringDto?,
    @Json(name = "current_period_score")
    val currentPeriodScore: PeriodScoreDto?,
    @Json(name = "ended_period_score")
    val endedPeriodScore: List<PeriodScoreDto>?,
    @Json(name = "server")
    val server: Int?,
    @Json(name = "point_index")
    val pointIndex: Int?,
    @Json(name = "card_actions_for_team1")
    val cardActionsForTeam1: List<CardActionDto>?,
    @Json(name = "card_actions_for_team2")
    val cardActionsForTeam2: List<CardActionDto>?,
    @Json(name = "scorers_for_team1")
    val scorersForTeam1: List<ScorerDto>?,
    @Json(name = "scorers_for_team2")
    val scorersForTeam2: List<ScorerDto>?,
    @Json(name = "penalty_score")
    val penaltyScore: PenaltyScoreDto?,
    @Json(name = "penalty_shootout")
    val penaltyShootout: PenaltyShootoutDto?,
    @Json(name = "danger_state")
    val dangerState: String?,
    @Json(name = "var_information")
    val varInformation: String?,
)
