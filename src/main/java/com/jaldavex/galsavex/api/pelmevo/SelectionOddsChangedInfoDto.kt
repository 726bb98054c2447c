/*
 * Nested in EditBetErrorDto as selectionOddsChangedInfo, it holds three required doubles: new
 * odds, new winnings and stake.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectionOddsChangedInfoDto(
    @Json(name = "newOdds")
    val newOdds: Double,
    @Json(name = "newWinnings")
    val newWinnings: Double,
    @Json(name = "stake")
    val stake: Double
)
