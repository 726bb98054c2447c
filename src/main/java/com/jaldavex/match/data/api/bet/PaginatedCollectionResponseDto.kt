/*
 * Holds the list of bets read from a JSON object's required bets key.
 */
package com.jaldavex.match.data.api.bet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginatedCollectionResponseDto(
    @Json(name = "bets") val bets: List<BetResponseDto>
)
