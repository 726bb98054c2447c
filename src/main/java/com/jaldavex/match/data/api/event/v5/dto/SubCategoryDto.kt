/*
 * Describes a JSON sub-category whose id and name may be null or absent, while grouped_markets_ids
 * must be present.
 */
package com.jaldavex.match.data.api.event.v5.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubCategoryDto(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "grouped_markets_ids")
    val groupedMarketsIds: List<GroupedMarketIdDto>,
)
