/*
 * Amount limit as it is read from JSON. frequency and currency are required and non-null, and
 * every other field may be null. The property ongoing maps to the key ongoing_amount.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import limits.LimitFrequency
import limits.LimitUniverse

@JsonClass(generateAdapter = true)
public data class AmountLimitDto(
    @Json(name = "frequency") val frequency: LimitFrequency,
    @Json(name = "universe") val universe: LimitUniverse?,
    @Json(name = "amount") val amount: Double?,
    @Json(name = "ongoing_amount") val ongoing: Double?,
    @Json(name = "currency") val currency: String,
    @Json(name = "is_forced") val isForced: Boolean?,
    @Json(name = "cooldown") val cooldown: CooldownAmountLimitDto?
)
