/*
 * Carries one selection of a bet-edition request; the JSON key for id is "selectionId", and the
 * other keys match their property names.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BetEditionSelectionRequestDto(@Json(name = "selectionId") public val id: String,
    @Json(name = "odds") public val odds: Double,
    @Json(name = "marketId") public val marketId: String?,
    @Json(name = "matchId") public val matchId: String?)
