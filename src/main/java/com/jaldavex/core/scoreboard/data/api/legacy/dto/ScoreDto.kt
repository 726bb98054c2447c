package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Score DTO.
 *
 */
@JsonClass(generateAdapter = true)
data class ScoreDto(
        @Json(name = "contestant1")
        val contestant1: Int,
        @Json(name = "contestant2")
        val contestant2: Int
)
