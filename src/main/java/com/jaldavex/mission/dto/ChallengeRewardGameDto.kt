/*
 * Moshi-mapped pair of required strings read from the JSON keys id and instance_id.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeRewardGameDto(
    @Json(name = "id") val identifier: String,
    @Json(name = "instance_id") val challengeIdentifier: String,
)
