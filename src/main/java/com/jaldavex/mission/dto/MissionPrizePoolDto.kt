/*
 * JSON shape of a prize pool; both fields have defaults, so either key may be absent.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mission.mapping.MissionPrizePoolType

@JsonClass(generateAdapter = true)
data class MissionPrizePoolDto(
    @Json(name = "type")
    val type: MissionPrizePoolType? = null,
    @Json(name = "amount")
    val amount: Double = 0.0,
)
