/*
 * Moshi model for a market group. Groups can nest through group_of_groups, and only id, name and
 * type are required. The list and layout fields accept null or absence.
 */
package com.jaldavex.betting.api

import com.jaldavex.core.offer.data.dto.MarketDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupMarketDto(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "markets") val markets: List<MarketDto>?,
    @Json(name = "group_of_groups") val groupMarkets: List<GroupMarketDto>?,
    @Json(name = "type") val type: Int,
    @Json(name = "layout") val layout: Int?,
    @Json(name = "default_market_index") val defaultMarketIndex: Int?
)
