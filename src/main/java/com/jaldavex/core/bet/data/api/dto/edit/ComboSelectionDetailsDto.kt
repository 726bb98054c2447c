/*
 * Holds one leg of a combo selection. id, label and marketLabel must be non-null, while market_id
 * and result may be null or absent.
 */
package com.jaldavex.core.bet.data.api.dto.edit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComboSelectionDetailsDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "label")
    val selectionLabel: String,
    @Json(name = "market_id")
    val marketId: String?,
    @Json(name = "marketLabel")
    val marketLabel: String,
    @Json(name = "result")
    val result: String?
)
