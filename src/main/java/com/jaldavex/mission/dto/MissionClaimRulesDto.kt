/*
 * Carries three nullable claim rule numbers parsed from JSON through a Moshi-generated adapter.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Null defaults let a payload leave out any of these keys.
 */
@JsonClass(generateAdapter = true)
data class MissionClaimRulesDto(
    @Json(name = "amount")
    val amount: Double? = null,
    @Json(name = "reward_percentage")
    val rewardPercentage: Double? = null,
    @Json(name = "reward_limit")
    val rewardLimit: Double? = null,
)
