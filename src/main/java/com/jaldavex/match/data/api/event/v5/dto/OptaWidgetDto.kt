/*
 * Holds three required string identifiers from JSON; the property tournamentId maps to the key
 * tournament_calendar_id.
 */
package com.jaldavex.match.data.api.event.v5.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptaWidgetDto(
    @Json(name = "fixture_id")
    val fixtureId: String,
    @Json(name = "competition_id")
    val competitionId: String,
    @Json(name = "tournament_calendar_id")
    val tournamentId: String,
)
