/*
 * Leaderboard reward text from JSON; all three strings are required, with tagline mapped to
 * tagLine.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardRewardDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "amount")
    val amount: String,
    @Json(name = "tagline")
    val tagLine: String,
)
