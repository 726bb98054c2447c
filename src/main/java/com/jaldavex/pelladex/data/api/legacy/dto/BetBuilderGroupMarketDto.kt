/*
 * Models a named market group with a required id and name and a nullable list of markets.
 */
package com.jaldavex.pelladex.data.api.legacy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetBuilderGroupMarketDto(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "markets")
    val markets: List<BetBuilderMarketDto>?,
)
