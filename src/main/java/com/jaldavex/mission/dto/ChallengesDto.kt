package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import mission.mapping.MissionTypeDto

/**
 * Every field is optional, so an absent or null key yields null rather than an empty list.
 * dalmerix_reward_games maps to rewardGames.
 */
@JsonClass(generateAdapter = true)
data class ChallengesDto(
    @Json(name = "order") val order: List<MissionTypeDto>?,
    @Json(name = "leaderboards") val leaderboards: List<MissionDto>?,
    @Json(name = "missions") val missions: List<MissionDto>?,
    @Json(name = "zenvaza_challenges") val zenvazaChallenges: List<MissionDto>?,
    @Json(name = "dalmerix_reward_games") val rewardGames: List<ChallengeRewardGameDto>?,
    @Json(name = "reward_games") val casinoRewardGames: List<ChallengeRewardGameDto>?,
)
