/*
 * Holds one selection inside a bet-edition response, with each property read from the JSON key of
 * the same name; @JsonClass asks Moshi codegen to generate its adapter.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * id, sportId, isLive and matchId are non-null and so must be present; the other properties may be
 * null or absent. Reading matchDate needs a java.util.Date adapter from the Moshi instance.
 */
@JsonClass(generateAdapter = true)
public data class BetEditionSelectionResponseDto(
    @Json(name = "id") public val id: String,
    @Json(name = "selectionLabel") public val selectionLabel: String?,
    @Json(name = "comboSelectionDetails") public val comboSelectionDetails: List<ComboSelectionDetailsDto>?,
    @Json(name = "marketLabel") public val marketLabel: String?,
    @Json(name = "matchLabel") public val matchLabel: String?,
    @Json(name = "sportId") public val sportId: String,
    @Json(name = "competitionLabel") public val competitionLabel: String?,
    @Json(name = "isLive") public val isLive: Boolean,
    @Json(name = "contestant1") public val contestant1: String?,
    @Json(name = "contestant2") public val contestant2: String?,
    @Json(name = "matchDate") public val matchDate: Date?,
    @Json(name = "odds") public val odds: Double?,
    @Json(name = "matchId") public val matchId: String,
    @Json(name = "marketId") public val marketId: String?
)
