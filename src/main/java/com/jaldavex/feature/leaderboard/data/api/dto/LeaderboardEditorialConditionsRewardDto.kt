/*
 * Pairs one range with a list of reward items, both required, read from the keys range and
 * prize_items.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.jaldavex.core.challenge.data.dto.ChallengeRewardDto

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class LeaderboardEditorialConditionsRewardDto(
    @com.squareup.moshi.Json(name = "range")
    val range: LeaderboardRangeDto,
    @com.squareup.moshi.Json(name = "prize_items")
    val rewards: List<ChallengeRewardDto>
)
