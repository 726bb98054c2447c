/*
 * Models one market read from JSON. id, name, market type code, layout number and categories are
 * required; description id, suspension flag and the nested list of selection lists may be null.
 */
package com.jaldavex.pelladex.data.api.legacy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetBuilderMarketDto(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "market_description_id")
    val marketDescriptionId: Int?,
    @Json(name = "market_type_code")
    val marketTypeCode: String,
    @Json(name = "market_type_layout")
    val marketTypeLayout: Int,
    @Json(name = "is_suspended")
    val isSuspended: Boolean?,
    @Json(name = "selections")
    val selections: List<List<BetBuilderSelectionDto>>?,
    @Json(name = "categories")
    val categories: List<String>
)
