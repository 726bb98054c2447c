package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * "amount" is a whole number and must be present, as its generated adapter reads it.
 */
@JsonClass(generateAdapter = true)
data class AutomaticWithdrawalRequestDto(
    @Json(name = "amount") val amount: Int
)
