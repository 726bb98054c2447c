/*
 * Holds four required cashout fields plus securityData, which defaults to null so JSON without
 * that key can still build an instance; the amounts are carried as strings.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashoutPlacementDto(
    @Json(name = "cashOutAmount") val cashOutAmount: String,
    @Json(name = "stakeAmountWithdrawn") val stakeAmountWithdrawn: String,
    @Json(name = "isTotalCashOut") val isTotalCashOut: Boolean,
    @Json(name = "betId") val betId: String,
    @Json(name = "securityData") val securityData: String? = null
)
