/*
 * Moshi requires both the "status" and "mode" strings, so a missing or null value makes parsing
 * fail.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuperSubSelectionDto(
    @Json(name = "status") val status: String,
    @Json(name = "mode") val mode: String
)
