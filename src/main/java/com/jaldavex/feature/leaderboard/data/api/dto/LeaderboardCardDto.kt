/*
 * Moshi model for one leaderboard card. Its adapter requires title, while ranking and the
 * total_players count (as playerCount) may be null or absent.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardCardDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "ranking")
    val ranking: List<LeaderboardRankDto>?,
    @Json(name = "total_players")
    val playerCount: Int?
)
