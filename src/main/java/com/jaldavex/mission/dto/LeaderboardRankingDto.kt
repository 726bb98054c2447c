/*
 * Holds one ranking row decoded from JSON; is_current_user maps to isMe and prize_items to
 * rewards. Every property is nullable, but only rewards lacks a default, so Kotlin callers must
 * pass it.
 */
package com.jaldavex.mission.dto

import com.jaldavex.core.challenge.data.dto.ChallengeRewardDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardRankingDto(
    @Json(name = "pseudo") val pseudo: String? = null,
    @Json(name = "rank") val rank: Int? = null,
    @Json(name = "score") val score: Float? = null,
    @Json(name = "prize") val prize: String? = null,
    @Json(name = "is_current_user") val isMe: Boolean? = null,
    @Json(name = "prize_details") val prizeDetails: LeaderboardRankingPrizeDetailsDto? = null,
    @Json(name = "remaining_ranks") val remainingRanks: Int? = null,
    @Json(name = "prize_items") val rewards: List<ChallengeRewardDto>?,
)
