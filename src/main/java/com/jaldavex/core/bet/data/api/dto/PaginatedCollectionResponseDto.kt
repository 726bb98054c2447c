/*
 * Wraps the bets array of a paged response body as a list of BetResponseDto.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PaginatedCollectionResponseDto(
    @Json(name = "bets") val bets: List<BetResponseDto>
)
