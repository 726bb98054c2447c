/*
 * Moshi model for a penalty kick with a next flag, an optional player name and a required result.
 */
package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PenaltyKickDto(
    @Json(name = "is_next") val isNext: Boolean,
    @Json(name = "player_name") val playerName: String?,
    @Json(name = "result") val result: String
)
