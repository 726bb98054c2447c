/*
 * Holds an optional list of missions read from JSON. If the missions key is absent or null, the
 * field is left null.
 */
package com.jaldavex.match.data.api.bet

import com.jaldavex.mission.dto.MissionDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetDalmerixDto(
    @Json(name = "missions")
    val missions: List<MissionDto>?,
)
