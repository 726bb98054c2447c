package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Period Score DTO.
 *
 */
@JsonClass(generateAdapter = true)
data class PeriodScoreDto(
        @Json(name = "period_index")
        val periodIndex: Int?,
        @Json(name = "score")
        val score: ScoreDto,
        @Json(name = "period_type")
        val periodType: String? = null
)
