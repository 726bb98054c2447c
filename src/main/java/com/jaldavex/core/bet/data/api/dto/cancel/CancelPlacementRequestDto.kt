/*
 * Holds one required string, betId, serialized as a one-key JSON object.
 */
package com.jaldavex.core.bet.data.api.dto.cancel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelPlacementRequestDto(
    @Json(name = "betId") val betId: String
)
