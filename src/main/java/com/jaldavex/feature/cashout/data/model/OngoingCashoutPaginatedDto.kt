/*
 * Wraps the list of ongoing cashout offers held under the cashouts key.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OngoingCashoutPaginatedDto(
    @Json(name = "cashouts")
    val cashouts: List<OngoingCashoutOfferDto>,
)
