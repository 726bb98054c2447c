/*
 * Selection record as returned by the API, with eleven JSON keys. Each maps to a non-nullable
 * property with no default, and several use a different name, such as is_available_bet_builder for
 * isEligibleForMyCombi.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectionDto(
    @Json(name = "selection_id") val id: Long,
    @Json(name = "selection_name") val selectionName: String,
    @Json(name = "market_name") val marketName: String,
    @Json(name = "odds") val odds: Double,
    @Json(name = "status") val status: Int,
    @Json(name = "keys") val keys: List<String>,
    @Json(name = "is_outright") val isOutright: Boolean,
    @Json(name = "is_eligible_boost") val isEligibleForMultiPlus: Boolean,
    @Json(name = "is_available_bet_builder") val isEligibleForMyCombi: Boolean,
    @Json(name = "is_single_only") val isSingleOnly: Boolean,
    @Json(name = "market_id") val marketId: String
)
