package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With no defaults and no nullable types, each of the four keys must be present and non-null.
 * errorCode reads from dorroTiaErrorCode.
 */
@JsonClass(generateAdapter = true)
data class BetPlacementMyCombiResponseDto(
    @Json(name = "odds")
    val odds: Double,
    @Json(name = "matchId")
    val matchId: Long,
    @Json(name = "dorroTiaErrorCode")
    val errorCode: Int,
    @Json(name = "selectionIds")
    val selectionIds: List<Long>,
)
