/*
 * Leaderboard prize breakdown read from JSON; both fields default to null, so either key may be
 * omitted.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mission.mapping.MissionPrizePoolType

@JsonClass(generateAdapter = true)
data class LeaderboardRankingPrizeDetailsDto(
    @Json(name = "type")
    val type: MissionPrizePoolType? = null,
    @Json(name = "amount")
    val amount: Double? = null,
)
