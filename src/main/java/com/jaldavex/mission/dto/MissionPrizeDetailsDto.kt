package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mission.mapping.MissionPrizePoolType

/**
 * Both fields default to null, so an empty JSON object still decodes.
 */
@JsonClass(generateAdapter = true)
/**
 * Represents the details of a mission prize.
 *
 * @property type The type of the prize, represented by [MissionPrizePoolType].
 * @property amount The amount of the prize, represented as a [Double]. This field is optional. */
data class MissionPrizeDetailsDto(
    @Json(name = "type") val type: MissionPrizePoolType? = null,
    @Json(name = "amount") val amount: Double? = null,
)
