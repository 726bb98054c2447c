/*
 * Top-level place request: a required list of bets, plus requestedAdditionalInformation, which
 * defaults to a freshly built RequestedAdditionalInformationDto when omitted.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PlaceRequestDto @JvmOverloads constructor(
    @Json(name = "bets")
    public val bets: List<PlaceBetsRequestDto>,
    @Json(name = "requestedAdditionalInformation")
    public val requestedAdditionalInformation: RequestedAdditionalInformationDto =
        RequestedAdditionalInformationDto(),
)
