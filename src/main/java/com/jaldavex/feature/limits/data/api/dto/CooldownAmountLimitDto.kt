/*
 * Pairs an amount with an activation_date; both are non-null, so every parsed value is complete.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class CooldownAmountLimitDto(
    @Json(name = "amount") val amount: Double,
    @Json(name = "activation_date") val activationDate: Date
)
