/*
 * Models one scorer detail entry with four optional values under snake_case JSON keys.
 */
package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so any key may be missing.
 */
@JsonClass(generateAdapter = true)
data class ScorerDetailsDto(
    @Json(name = "score_trait")
    val scoreTrait: Int? = null,
    @Json(name = "elapsed_seconds")
    val elapsedSeconds: Int? = null,
    @Json(name = "period_type")
    val periodType: String? = null,
    @Json(name = "period_full_time")
    val periodFullTimeInMinute: Int? = null,
)
