/*
 * Moshi model for a leaderboard's details. Its adapter requires all five fields: identifier,
 * status, start and end as Long values, and the display block.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import leaderboard.LeaderboardStatusDto

@JsonClass(generateAdapter = true)
data class LeaderboardDetailsDto(
    @Json(name = "identifier")
    val identifier: String,
    @Json(name = "status")
    val status: LeaderboardStatusDto,
    @Json(name = "start_date")
    val startDate: Long,
    @Json(name = "end_date")
    val endDate: Long,
    @Json(name = "display")
    val display: LeaderboardDisplayDto
)
