/*
 * Holds one combo selection for a bet edit, mapped to JSON by Moshi: selection ids, odds and match
 * id are required, and market selections are optional.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.jaldavex.galsavex.api.SelectionMarketDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetEditionComboSelectionDto(
    @Json(name = "selectionIds") val selectionIds: List<String>,
    @Json(name = "odds") val odds: Double,
    @Json(name = "matchId") val matchId: Long,
    @Json(name = "selections") val selections: List<SelectionMarketDto>?
)
