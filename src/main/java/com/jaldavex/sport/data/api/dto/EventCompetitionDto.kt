/*
 * Describes a competition by id and name, plus optional sport, country, image flag, logo ratio,
 * ordered events and info, mapped from snake_case JSON keys by a Moshi-generated adapter.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventCompetitionDto(
    @Json(name = "id")
    val id: Long,

    @Json(name = "name")
    val name: String,

    @Json(name = "sport")
    val sport: UnifiedSportDto?,

    @Json(name = "country")
    val country: CountryDto?,

    @Json(name = "display_image")
    val displayImage: Boolean? = false,

    @Json(name = "logo_ratio")
    val logoRatio: Double?,

    @Json(name = "events_ordered")
    val eventsOrdered: List<CompetitionEventLightDto>?,

    @Json(name = "info")
    val competitionInfo: CompetitionInfoDto?
)
