/*
 * Amount limit as it is sent in a request. frequency and an Int amount are required, and universe
 * is optional. Moshi generates its JSON adapter.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import limits.LimitFrequency
import limits.LimitUniverse

@JsonClass(generateAdapter = true)
public data class AmountLimitRequestDto(
    @Json(name = "frequency") val frequency: LimitFrequency,
    @Json(name = "universe") val universe: LimitUniverse?,
    @Json(name = "amount") val amount: Int
)
