/*
 * Maps the snake_case JSON keys reference, date_utc, stake_amount and amount onto non-null
 * properties; the date stays a String and the amounts are Int.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EndedCashoutValueDto(
    @Json(name = "reference") val reference: Int,
    @Json(name = "date_utc") val dateUtc: String,
    @Json(name = "stake_amount") val stakeAmount: Int,
    @Json(name = "amount") val amount: Int
)
