/*
 * Holds one selection of a combo bet as read from JSON by Moshi; every field is required except
 * result, which may be null or absent.
 */
package com.jaldavex.match.data.api.bet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComboSelectionDto(
    @Json(name = "selection_label") val selectionLabel: String,
    @Json(name = "market_label") val marketLabel: String,
    @Json(name = "result") val result: String?,
    @Json(name = "selection_id") val selectionId: String,
    @Json(name = "market_id") val marketId: String
)
