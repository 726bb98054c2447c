/*
 * Declares a competition with outright markets as Moshi reads it, binding each property to its
 * snake_case key.
 */
package com.jaldavex.offer.competition.data.api.dto

import com.jaldavex.betting.api.GroupMarketDto
import com.jaldavex.sport.data.api.dto.CountryDto
import com.jaldavex.sport.data.api.dto.UnifiedSportDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id and name are non-null and have no defaults, so the generated adapter fails when either is
 * missing or null; displayImage becomes false only when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class UnifiedCompetitionOutrightDto(
    @Json(name = "country")
    val country: CountryDto?,
    @Json(name = "display_image")
    val displayImage: Boolean? = false,
    @Json(name = "id")
    val id: Long,
    @Json(name = "logo_ratio")
    val logoRatio: Double?,
    @Json(name = "market_type_categories")
    val marketTypeCategories: List<CompetitionMarketTypeCategoryDto>?,
    @Json(name = "grouped_markets")
    val groupMarkets: List<GroupMarketDto>?,
    @Json(name = "name")
    val name: String,
    @Json(name = "sport")
    val sport: UnifiedSportDto?,
    @Json(name = "has_outright")
    val hasOutright: Boolean?,
    @Json(name = "has_only_outright")
    val hasOnlyOutright: Boolean?
)
