/*
 * Moshi decodes a JSON object into a bet's status string and an amount that may be null.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuperSubBetDto(
    @Json(name = "status") val status: String,
    @Json(name = "amount") val amount: Double?
)
