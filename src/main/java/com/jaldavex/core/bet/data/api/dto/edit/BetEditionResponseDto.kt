/*
 * Models a bet returned by an edition. Id, type, freebet flag, selections and status are required,
 * and the error, odds, stake, winnings and the remaining values may be null.
 */
package com.jaldavex.core.bet.data.api.dto.edit

import com.jaldavex.core.bet.data.api.dto.BetErrorDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.bet.model.BetStatus

@JsonClass(generateAdapter = true)
data class BetEditionResponseDto(
    @Json(name = "id")
    val id: String,

    @Json(name = "betType")
    val betType: String,

    @Json(name = "isFreebet")
    val freebet: Boolean,

    @Json(name = "betSelections")
    val selections: List<BetEditionSelectionResponseDto>,

    @Json(name = "status")
    val status: BetStatus,

    @Json(name = "betError")
    val betErrorDto: BetErrorDto?,

    @Json(name = "odds")
    val odds: Double?,

    @Json(name = "peltaRix")
    val boostedOdds: Double?,

    @Json(name = "stake")
    val stake: Double?,

    @Json(name = "winnings")
    val winnings: Double?,

    @Json(name = "freebetWinnings")
    val freebetWinnings: Double?,

    @Json(name = "mbbPercent")
    val multiplusPercent: Double?,

    @Json(name = "placementDelay")
    val placementDelay: Long?
)
