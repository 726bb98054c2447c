package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Info about a selection whose odds changed.
 */
@JsonClass(generateAdapter = true)
data class SelectionOddsChangedInfoDto(
    /** New odds for the selection. */
    @Json(name = "newOdds") val newOdds: Double,
    /** Updated potential winnings. */
    @Json(name = "newWinnings") val newWinnings: Double,
    /** Stake associated with the selection. */
    @Json(name = "stake") val stake: Double,
    /** Optional mbb percentage. */
    @Json(name = "mbbPercent") val mbbPercent: Double?
)
