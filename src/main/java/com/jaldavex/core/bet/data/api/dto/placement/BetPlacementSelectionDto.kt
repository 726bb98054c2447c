/*
 * Holds one selection identifier with its odds, both non-null, for Moshi's generated JSON mapping.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetPlacementSelectionDto(

    @Json(name = "selectionIdentifier") val selectionIdentifier: SelectionIdentifierDto,

    @Json(name = "odds") val odds: Double
)
