/*
 * Holds one selection as read from JSON. Each property is bound to a snake_case key by its @Json
 * name. Every property except identifier defaults to null, so any of them may be missing from a
 * payload.
 */
package com.jaldavex.feature.galsavex.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Some property names differ from their keys: iafm reads into isAvailableForMultiplus and iso into
 * isSingleOnly. Renaming a property therefore leaves the JSON format unchanged.
 */
@JsonClass(generateAdapter = true)
data class SelectionDto(
    @Json(name = "event_id") val eventId: Long? = null,
    @Json(name = "market_name") val marketName: String? = null,
    @Json(name = "selection_name") val selectionName: String? = null,
    @Json(name = "previous_odds") val previousOdds: Double? = null,
    @Json(name = "sport_id") val sportId: String? = null,
    @Json(name = "competition_id") val competitionId: Long? = null,
    @Json(name = "is_outright") val isOutright: Boolean? = null,
    @Json(name = "identifier") val identifier: IdentifierDto,
    @Json(name = "odds") val odds: Double? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "iafm") val isAvailableForMultiplus: Boolean? = null,
    @Json(name = "iso") val isSingleOnly: Boolean? = null,
    @Json(name = "is_pelladex_available") val isAvailableForBetBuilder: Boolean? = null,
    @Json(name = "keys") val keys: List<String>? = null,
    @Json(name = "super_sub_duration") val superSubDuration: Int? = null
)
