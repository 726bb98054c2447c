/*
 * Required integer result plus optional detailedResult and a Double read from the JSON key
 * maximalAmount into reofferNewAmount.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashoutPlacementResultDto(
    @Json(name = "result") val result: Int,
    @Json(name = "detailedResult") val detailedResult: Int?,
    @Json(name = "maximalAmount") val reofferNewAmount: Double?
)
