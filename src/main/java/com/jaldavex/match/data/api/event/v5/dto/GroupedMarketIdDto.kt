/*
 * Pairs one required grouped_id number with its required list of market_ids.
 */
package com.jaldavex.match.data.api.event.v5.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupedMarketIdDto(
    @Json(name = "grouped_id") val groupedId: Long,
    @Json(name = "market_ids") val marketIds: List<Long>,
)
