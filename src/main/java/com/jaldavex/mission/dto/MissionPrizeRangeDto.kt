/*
 * JSON shape of a prize range whose from and to bounds are nullable.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionPrizeRangeDto(
    @Json(name = "from")
    val from: Int? = null,
    @Json(name = "to")
    val to: Int? = null,
)
