/*
 * Moshi model for the entry conditions of a leaderboard. Each of the three limits is nullable, so
 * any of them may be missing from the JSON.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardConditionsDto(
    @Json(name = "min_odds")
    val minimumOdds: Double?,
    @Json(name = "min_stake")
    val minimumStake: Double?,
    @Json(name = "minimum_selection_count")
    val minimumSelectionCount: Int?
)
