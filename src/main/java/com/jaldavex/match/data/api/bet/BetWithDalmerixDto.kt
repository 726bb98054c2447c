/*
 * Holds a bet response with its optional display data, read and written through a generated Moshi
 * adapter.
 */
package com.jaldavex.match.data.api.bet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetWithDalmerixDto(
    @Json(name = "bet") val bet: BetResponseDto,
    @Json(name = "display") val display: BetDisplayDto?
)
