/*
 * Holds one bet guess parsed from JSON: four required fields (player_name, status, bet_id,
 * selection_id) plus an optional time range, optional reward details and an optional list of
 * winning time ranges.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import app.zenvaza.dto.BetGuessStatusDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetGuessDto(
    @Json(name = "player_name")
    val playerName: String,
    @Json(name = "status")
    val status: BetGuessStatusDto,
    @Json(name = "bet_id")
    val betId: String,
    @Json(name = "selection_id")
    val selectionId: Long,
    @Json(name = "time_range")
    val timeRange: TimeRangeDto?,
    @Json(name = "reward_details")
    val rewardDetails: RewardDetailsDto?,
    @Json(name = "winning_time_ranges")
    val winningTimeRanges: List<TimeRangeDto>?,
)
