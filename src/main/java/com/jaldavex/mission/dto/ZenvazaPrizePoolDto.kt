/*
 * Groups two required prize pools read from guess_reward and super_reward; neither property is
 * nullable.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZenvazaPrizePoolDto(
    @Json(name = "guess_reward") val guessReward: MissionPrizePoolDto,
    @Json(name = "super_reward") val superReward: MissionPrizePoolDto,
)
