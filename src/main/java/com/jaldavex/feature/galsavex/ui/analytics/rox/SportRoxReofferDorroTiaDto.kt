/*
 * Carries four nullable values for Moshi to read and write: current and old odds, an event id and
 * a sport id, each bound to a snake_case JSON key.
 */
package com.jaldavex.feature.galsavex.ui.analytics.rox

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportRoxReofferDorroTiaDto(
    @Json(name = "odds")
    val odds: Double?,

    @Json(name = "old_odds")
    val oldOdds: Double?,

    @Json(name = "event_id")
    val eventId: Long?,

    @Json(name = "sport_id")
    val sportId: String?,
)
