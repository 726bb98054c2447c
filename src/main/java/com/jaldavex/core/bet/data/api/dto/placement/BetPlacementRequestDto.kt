/*
 * Request body listing the bets to place; if requestedAdditionalInformation is omitted, it
 * defaults to a new RequestedAdditionalInformationDto.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetPlacementRequestDto(
    @Json(name = "bets")
    val bets: List<BetPlacementDto>,
    @Json(name = "requestedAdditionalInformation")
    val requestedAdditionalInformation: RequestedAdditionalInformationDto = RequestedAdditionalInformationDto(),
)
