/*
 * Holds a scorer's name and detail entries, read from the name and scorer_details keys.
 */
package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing scorer_details yields an empty list.
 */
@JsonClass(generateAdapter = true)
data class ScorerDto(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "scorer_details")
    val scorerDetails: List<ScorerDetailsDto> = emptyList(),
)
