/*
 * Holds one cashout offer for a bet, mapping the JSON keys bet_id, status, amount and
 * cancels_bonus onto properties.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OngoingCashoutOfferDto(
    @Json(name = "bet_id")
    val betId: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "cancels_bonus")
    val cancelsBonus: Boolean,
)
