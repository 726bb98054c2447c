package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 * @property marketId Identifier of the selection's parent market.
 * @property selectionId Identifier of the selection.
 *
 */
@JsonClass(generateAdapter = true)
public data class SelectionMarketDto(
    @Json(name = "marketId")
    val marketId: Long,
    @Json(name = "selectionId")
    val selectionId: Long
)
