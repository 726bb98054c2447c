/*
 * Holds one challenge prize: an optional image URL and a required text label.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengePrizeDto(
    @Json(name = "image") val imageUrl: String?,
    @Json(name = "text") val label: String,
)
