/*
 * Moshi model pairing a required live id with an optional scoreboard payload.
 */
package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveDataDto(
    @Json(name = "live_id") val liveId: Long,
    @Json(name = "scoreboard") val scoreboard: ScoreboardDto?
)
