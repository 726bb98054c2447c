/*
 * Describes the result of a bet edit as mapped by Moshi. Id, bet type, stake, freebet flag,
 * selections and status are required, while error, odds, boosted odds, winnings, freebet winnings,
 * percent and placement delay may be null. Several Kotlin names differ from their JSON keys:
 * boostedOdds reads peltaRix, and multiplusPercent reads mbbPercent.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetEditionResponseDto(
    @Json(name = "id") val id: String,
    @Json(name = "betType") val betType: String,
    @Json(name = "betError") val betErrorDto: EditBetErrorDto?,
    @Json(name = "odds") val odds: Double?,
    @Json(name = "peltaRix") val boostedOdds: Double?,
    @Json(name = "stake") val stake: Double,
    @Json(name = "winnings") val winnings: Double?,
    @Json(name = "freebetWinnings") val freebetWinnings: Double?,
    @Json(name = "mbbPercent") val multiplusPercent: Double?,
    @Json(name = "isFreebet") val freebet: Boolean,
    @Json(name = "betSelections") val selections: List<BetEditionSelectionResponseDto>,
    @Json(name = "status") val status: Int,
    @Json(name = "placementDelay") val placementDelay: Long?
)
