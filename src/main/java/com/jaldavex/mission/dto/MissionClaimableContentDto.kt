/*
 * Maps a claimable content JSON object onto nullable properties through a Moshi-generated adapter,
 * so keys that are absent or null give null.
 */
package com.jaldavex.mission.dto

import com.jaldavex.core.challenge.data.dto.ChallengeImageUrlsDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Several property names differ from their JSON keys: images fills image, and the default and
 * jackpot reward amount keys fill the minimum and maximum amount fields.
 */
@JsonClass(generateAdapter = true)
data class MissionClaimableContentDto(
    @Json(name = "amount")
    val amount: Double?,
    @Json(name = "label")
    val label: String?,
    @Json(name = "images")
    val image: ChallengeImageUrlsDto?,
    @Json(name = "dalmerix_reward_game_default_reward_amount")
    val minimumAmount: Double?,
    @Json(name = "dalmerix_reward_game_jackpot_reward_amount")
    val maximumAmount: Double?,
    @Json(name = "game_default_reward_amount")
    val casinoMinimumAmount: Double?,
    @Json(name = "game_jackpot_reward_amount")
    val casinoMaximumAmount: Double?,
)
