/*
 * Carries a claimable mission entry read from JSON: optional type, nested content and reward id,
 * each defaulting to null.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Suppress("Unused")
data class MissionClaimableDto(
    @Json(name = "type") val type: String? = null,
    @Json(name = "content") val content: MissionClaimableContentDto? = null,
    @Json(name = "reward_id") val rewardId: String? = null
)
