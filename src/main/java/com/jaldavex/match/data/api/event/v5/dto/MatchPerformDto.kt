/*
 * Wraps the one required JSON field opta_widget, read as an OptaWidgetDto.
 */
package com.jaldavex.match.data.api.event.v5.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchPerformDto(
    @Json(name = "opta_widget")
    val optaWidget: OptaWidgetDto,
)
