/*
 * Moshi model carrying an optional list of missions, where the missions key may be null or absent.
 */
package com.jaldavex.core.bet.data.api.dto

import com.jaldavex.mission.dto.MissionDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetDalmerixDto(
   @Json(name = "missions") val missions: List<MissionDto>?
)
