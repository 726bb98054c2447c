/*
 * Holds one selection of a bet-edition request as its selectionId and odds, both required.
 */
package com.jaldavex.core.bet.data.api.dto.edit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetEditionSelectionRequestDto(
    @Json(name = "selectionId") val id: String,
    @Json(name = "odds") val odds: Double
)
