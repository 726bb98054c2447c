/*
 * Holds the automatic-withdrawal summary response and maps its three JSON keys to Kotlin names;
 * all three fields are non-null.
 */
package com.jaldavex.feature.payment.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutomaticWithdrawalDto(
    @Json(name = "withdrawal_amount_total")
    val amount: Double,
    @Json(name = "withdrawal_while_unsafe")
    val failed: Boolean,
    @Json(name = "withdrawal_currency")
    val currency: String
)
