package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent dorroTiaErrorCode decodes as 0. selections may be null or missing; the other
 * fields are required.
 */
@JsonClass(generateAdapter = true)
data class PlacedComboSelectionDto(
    @Json(name = "odds")
    val odds: Double,
    @Json(name = "matchId")
    val matchId: Long,
    @Json(name = "dorroTiaErrorCode")
    val dorroTiaErrorCode: Int = 0,
    @Json(name = "selectionIds")
    val selectionIds: List<Long>,
    @Json(name = "selections")
    val selections: List<SelectionMarketDto>?
)
