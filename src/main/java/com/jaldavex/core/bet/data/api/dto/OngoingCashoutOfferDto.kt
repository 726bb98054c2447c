package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every key, including cancels_bonus, is required and non-null. Here amount is a Double, while
 * ended cashouts use Int amounts.
 */
@JsonClass(generateAdapter = true)
/**
 * Data class representing an ongoing cashout offer.
 *
 * @param betId The bet ID associated with the cashout offer.
 * @param status The status of the cashout offer.
 * @param amount The amount offered.
 */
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
