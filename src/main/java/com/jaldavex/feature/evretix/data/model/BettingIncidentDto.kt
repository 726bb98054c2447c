/*
 * Ties an approval id, read from JSON key "id", to a bet response and the adjustment applied to
 * it.
 */
package com.jaldavex.feature.evretix.data.model

import com.jaldavex.match.data.api.bet.BetResponseDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BettingIncidentDto(
    @Json(name = "id") val approvalId: String,
    @Json(name = "bet") val bet: BetResponseDto,
    @Json(name = "adjustment") val adjustment: AdjustmentDto
)
