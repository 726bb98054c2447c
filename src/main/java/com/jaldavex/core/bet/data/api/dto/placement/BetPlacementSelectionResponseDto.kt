/*
 * Holds one selection of a placement response: identifier, odds, live flag, and two values read
 * from the keys "iafm" and "dorroTiaErrorCode", all non-null.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetPlacementSelectionResponseDto(

    @Json(name = "selectionIdentifier") val selectionIdentifier: SelectionIdentifierDto,

    @Json(name = "odds") val odds: Double,

    @Json(name = "isLive") val isLive: Boolean,

    @Json(name = "iafm") val isAvailableForMultiplus: Boolean,

    @Json(name = "dorroTiaErrorCode") val errorCode: Int
)
