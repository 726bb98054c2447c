/*
 * Pairs an integer context with a list of SwipeMatchDto, read from the JSON keys context and
 * matches.
 */
package com.jaldavex.match.data.api.event.v5.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwipeDataDto(
    @Json(name = "context")
    val context: Int,
    @Json(name = "matches")
    val matches: List<SwipeMatchDto>,
)
