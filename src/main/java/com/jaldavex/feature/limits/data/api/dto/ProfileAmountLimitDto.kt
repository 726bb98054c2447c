/*
 * Holds one amount limit: a required frequency and amount, with universe as the only nullable
 * field.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import limits.LimitFrequency
import limits.LimitUniverse

@JsonClass(generateAdapter = true)
data class ProfileAmountLimitDto(
    @Json(name = "frequency")
    val frequency: LimitFrequency,
    @Json(name = "universe")
    val universe: LimitUniverse?,
    @Json(name = "amount")
    val amount: Double
)
