/*
 * Holds one selection of an edited bet, as read from the betSelections list of
 * BetEditionResponseDto. Moshi codegen builds its adapter from the @Json keys. id, sportId, isLive
 * and odds are non-null and must be present, while every other field may be null or absent. Note
 * that the key market_id is snake case, unlike the camelCase keys around it.
 */
package com.jaldavex.core.bet.data.api.dto.edit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class BetEditionSelectionResponseDto(
    @Json(name = "id") val id: String,
    @Json(name = "selectionLabel") val selectionLabel: String?,
    @Json(name = "comboSelectionDetails") val comboSelectionDetails: List<ComboSelectionDetailsDto>?,
    @Json(name = "market_id") val marketId: String?,
    @Json(name = "marketLabel") val marketLabel: String?,
    @Json(name = "matchLabel") val matchLabel: String?,
    @Json(name = "sportId") val sportId: Int,
    @Json(name = "competitionLabel") val competitionLabel: String?,
    @Json(name = "isLive") val isLive: Boolean,
    @Json(name = "contestant1") val contestant1: String?,
    @Json(name = "contestant2") val contestant2: String?,
    @Json(name = "matchDate") val matchDate: Date?,
    @Json(name = "odds") val odds: Double,
    @Json(name = "matchId") val matchId: String?,
    @Json(name = "result") val result: String?
)
