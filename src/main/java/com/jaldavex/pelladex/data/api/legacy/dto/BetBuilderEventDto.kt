package com.jaldavex.pelladex.data.api.legacy.dto

import com.jaldavex.betting.api.MarketFilterDto
import com.jaldavex.betting.api.MarketTypeCategoryDto
import com.jaldavex.core.contestant.data.dto.ContestantDto
import com.jaldavex.core.scoreboard.data.api.legacy.dto.LiveDataDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * id, is_live, name, competition and date are required. The lists and live_data may be null. If
 * pelladex_computed_odds is absent it falls back to null. Decoding date needs a Date adapter
 * registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class BetBuilderEventDto(
    @Json(name = "id") val id: Long,
    @Json(name = "is_live") val isLive: Boolean,
    @Json(name = "name") val name: String,
    @Json(name = "competition") val competition: BetBuilderCompetitionDto,
    @Json(name = "contestants") val contestants: List<ContestantDto>?,
    @Json(name = "market_type_categories") val marketTypeCategories: List<MarketTypeCategoryDto>?,
    @Json(name = "market_filters") val marketFilters: List<MarketFilterDto>?,
    @Json(name = "date") val date: Date,
    @Json(name = "grouped_markets") val groupMarkets: List<BetBuilderGroupMarketDto>?,
    @Json(name = "pelladex_computed_odds") val computedOdds: Double? = null,
    @Json(name = "live_data") val liveData: LiveDataDto?,
)
