/*
 * Holds a final score as two required integers, home and away.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinalScoreDto(
    @Json(name = "home") val home: Int,
    @Json(name = "away") val away: Int,
)
