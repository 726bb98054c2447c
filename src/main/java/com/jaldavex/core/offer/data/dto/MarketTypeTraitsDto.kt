/*
 * Holds three optional market-type flags, read from camelCase JSON keys that match the property
 * names.
 */
package com.jaldavex.core.offer.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketTypeTraitsDto(
    @param:Json(name = "isOutright") val isOutright: Boolean?,
    @param:Json(name = "isGroupMarket") val isGroupMarket: Boolean?,
    @param:Json(name = "isGoalScorer") val isGoalScorer: Boolean?,
)
