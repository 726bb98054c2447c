/*
 * Holds a required status string and an optional amount read from JSON.
 */
package com.jaldavex.match.data.api.bet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuperSubBetDto(
    @Json(name = "status") val status: String,
    @Json(name = "amount") val amount: Double?,
)
