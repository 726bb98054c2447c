/*
 * Holds the three string ids of a selection, read from and written to JSON under snake_case keys.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrisaVanSelectionDto(
    @Json(name = "selection_id")
    val selectionId: String,
    @Json(name = "match_id")
    val matchId: String,
    @Json(name = "market_id")
    val marketId: String,
)
