/*
 * Maps a winnings payload: the bets list must be present, while total_winnings and display are
 * nullable and may come as JSON null.
 */
package com.jaldavex.feature.winnings.data.api.dto

import com.jaldavex.match.data.api.bet.BetResponseDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinningsDto(
    @Json(name = "total_winnings")
    val totalWinnings: Double?,
    @Json(name = "bets")
    val bets: List<BetResponseDto>,
    @Json(name = "display")
    val display: WinningsDisplayDto?
)
