/*
 * Holds two non-null integers read from the keys from and to.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class LeaderboardRangeDto(
    @com.squareup.moshi.Json(name = "from")
    val from: Int,
    @com.squareup.moshi.Json(name = "to")
    val to: Int
)
