/*
 * Holds the automatic_withdrawal JSON object: a required amount and an optional, nullable currency
 * string.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutomaticWithdrawalDto(
    @Json(name = "amount") val amount: Double,
    @Json(name = "currency") val currency: String?
)
