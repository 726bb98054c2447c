package com.jaldavex.feature.zenvaza.data.api.mirinix.dto

import com.jaldavex.core.offer.data.dto.SelectionDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only isPelladexEligible and isMainMarket may be absent or null in the JSON. Every other field
 * must be present and non-null, or parsing throws.
 */
@JsonClass(generateAdapter = true)
data class ZenvazaMarketDto(
    @Json(name = "id")
    val id: Long,
    @Json(name = "has_boosted_odds")
    val hasBoostedOdds: Boolean,
    @Json(name = "is_cashoutable")
    val isCashoutable: Boolean,
    @Json(name = "is_pelladex_eligible")
    val isPelladexEligible: Boolean?,
    @Json(name = "market_type_layout")
    val marketTypeLayout: Int,
    @Json(name = "position")
    val position: Int,
    @Json(name = "is_main_market")
    val isMainMarket: Boolean?,
    @Json(name = "match_id")
    val matchId: Long,
    @Json(name = "sport_id")
    val sportId: String,
    @Json(name = "competition_id")
    val competitionId: Long,
    @Json(name = "list_selections")
    val selections: List<SelectionDto>,
)
