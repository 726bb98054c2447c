/*
 * Holds a bet response and an optional display block, read from the JSON keys bet and display.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetWithDalmerixDto(
    @Json(name = "bet") val bet: BetResponseDto,
    @Json(name = "display") val display: BetDisplayDto?
)
