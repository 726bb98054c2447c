/*
 * Describes one competition as read from the API: its matches, country, sport, market type
 * categories, default market type, event order and outright flags. Every property is nullable, so
 * a payload with missing or null keys still parses, and callers must handle null for each field.
 */
package com.jaldavex.offer.competition.data.api.dto

import com.jaldavex.feature.ufccenter.data.dto.ImgArenaDto
import com.jaldavex.match.data.api.event.v5.dto.EventDto
import com.jaldavex.sport.data.api.dto.CompetitionEventLightDto
import com.jaldavex.sport.data.api.dto.CountryDto
import com.jaldavex.sport.data.api.dto.UnifiedSportDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When their keys are absent, displayImage falls back to false and imgArenaInfo to null. An
 * explicit JSON null for displayImage still gives null, and the JSON key betradar_season_id is
 * read into seasonId.
 */
@JsonClass(generateAdapter = true)
data class UnifiedCompetitionDto(
    @Json(name = "matches")
    val matches: List<EventDto>?,
    @Json(name = "country")
    val country: CountryDto?,
    @Json(name = "display_image")
    val displayImage: Boolean? = false,
    @Json(name = "id")
    val id: Long?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "position")
    val position: Int?,
    @Json(name = "sport")
    val sport: UnifiedSportDto?,
    @Json(name = "market_type_categories")
    val marketTypeCategories: List<CompetitionMarketTypeCategoryDto>?,
    @Json(name = "default_market_type_id")
    val defaultMarketTypeId: Int?,
    @Json(name = "logo_ratio")
    val logoRatio: Double?,

    @Json(name = "betradar_season_id")
    val seasonId: Int?,
    @Json(name = "has_outright")
    val hasOutright: Boolean?,
    @Json(name = "has_only_outright")
    val hasOnlyOutright: Boolean?,
    @Json(name = "events_ordered")
    val eventsOrdered: List<CompetitionEventLightDto>?,
    @Json(name = "imgarena_info")
    val imgArenaInfo: ImgArenaDto? = null,
)
