/*
 * Carries two required JSON strings, status and mode, which SuperSubSelectionDtoJsonAdapter reads
 * and writes.
 */
package com.jaldavex.match.data.api.bet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuperSubSelectionDto(
    @Json(name = "status")
    val status: String,
    @Json(name = "mode")
    val mode: String,
)
