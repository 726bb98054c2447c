/*
 * Moshi-readable market entry with selections and a recent bet count. Each field falls back to its
 * default when its JSON key is absent.
 */
package com.jaldavex.feature.hotbets.data.api.dto

import com.jaldavex.core.offer.data.dto.SelectionDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotMarketDto(
    @Json(name = "name") val marketName: String = "",
    @Json(name = "order") val order: Int = 0,
    @Json(name = "selections") val selections: List<SelectionDto> = emptyList(),
    @Json(name = "last_minute_bet_count") val betCount: Int = 0,
)
