/*
 * Describes one combo selection in a bet placement: its odds, match id and selected ids, all of
 * them required.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetPlacementMyCombiDto(
    @Json(name = "odds")
    val odds: Double,
    @Json(name = "matchId")
    val matchId: Long,
    @Json(name = "selectionIds")
    val selectionIds: List<Long>,
)
