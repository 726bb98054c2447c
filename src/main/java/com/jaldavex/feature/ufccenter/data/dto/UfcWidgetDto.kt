/*
 * Holds the widget's ids: event_id must be present, while a missing fight_id falls back to its
 * null default.
 */
package com.jaldavex.feature.ufccenter.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UfcWidgetDto(
    @Json(name = "fight_id")
    val fightId: String? = null,
    @Json(name = "event_id")
    val eventId: String
)
