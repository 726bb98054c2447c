/*
 * Moshi model for one combo bet selection: selection_label and market_label are required, and the
 * other three JSON fields may be null or absent.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetComboSelectionDto(
   @Json(name = "selection_label") val selectionLabel: String,
   @Json(name = "market_id") val marketId: String?,
   @Json(name = "market_label") val marketLabel: String,
   @Json(name = "result") val result: String?,
   @Json(name = "selection_id") val selectionId: Long?
)
