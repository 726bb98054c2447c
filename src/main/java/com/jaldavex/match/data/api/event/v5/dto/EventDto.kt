/*
 * Describes one event as received from the v5 event API, decoded by Moshi into an immutable value.
 * Moshi's generated adapter reads each property from the JSON key in its @Json annotation, so the
 * Kotlin names need not match the wire names; for example lorraRel is filled from "hot_markets"
 * and velvaRo from "top_my_combi". Nested objects and lists are decoded by the adapters of their
 * own DTO types, so the Moshi instance must also supply an adapter for Date.
 */
package com.jaldavex.match.data.api.event.v5.dto

import com.jaldavex.betting.api.GroupMarketDto
import com.jaldavex.betting.api.MarketFilterDto
import com.jaldavex.betting.api.MarketTypeCategoryDto
import com.jaldavex.core.contestant.data.dto.ContestantDto
import com.jaldavex.core.contestant.data.dto.PlayerDto
import com.jaldavex.core.scoreboard.data.api.legacy.dto.LiveDataDto
import com.jaldavex.feature.peltarix.data.api.dto.BoostedOddsDto
import com.jaldavex.feature.hotbets.data.api.dto.HotMarketDto
import com.jaldavex.feature.velvaro.data.api.dto.VelvaRoDto
import com.jaldavex.feature.ufccenter.data.dto.ImgArenaDto
import com.jaldavex.sport.data.api.dto.EventCompetitionDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Only id, isLive, name, hasLiveStreaming and date are non-null; the generated adapter throws
 * JsonDataException when any of them is missing or null, while every other property becomes null
 * when its key is absent. players is decoded as a list of lists of PlayerDto, keeping the nesting
 * of the JSON arrays.
 */
@JsonClass(generateAdapter = true)
data class EventDto(
    @Json(name = "id")
    val id: Long,
    @Json(name = "is_live")
    val isLive: Boolean,
    @Json(name = "name")
    val name: String,
    @Json(name = "has_live_streaming")
    val hasLiveStreaming: Boolean,
    @Json(name = "competition")
    val competition: EventCompetitionDto?,
    @Json(name = "contestants")
    val contestants: List<ContestantDto>?,
    @Json(name = "hot_markets")
    val lorraRel: List<HotMarketDto>?,
    @Json(name = "streaming_bets")
    val streamingBets: List<HotMarketDto>?,
    @Json(name = "market_filters")
    val marketFilters: List<MarketFilterDto>?,
    @Json(name = "market_type_categories")
    val marketTypeCategories: List<MarketTypeCategoryDto>?,
    @Json(name = "live_data")
    val liveData: LiveDataDto?,
    @Json(name = "date")
    val date: Date,
    @Json(name = "grouped_markets")
    val groupMarkets: List<GroupMarketDto>?,
    @Json(name = "betradar_info")
    val betRadarInfo: BetradarV5InfoDto?,
    @Json(name = "is_pelladex_available")
    val isPelladexAvailable: Boolean?,
    @Json(name = "open_market_count")
    val openMarketCount: Int?,
    @Json(name = "is_super_live")
    val isSuperLive: Boolean?,
    @Json(name = "picture")
    val picture: String?,
    @Json(name = "super_live_bet_placed_count")
    val superLiveBetPlacedCount: Int?,
    @Json(name = "swipe_data")
    val swipeData: SwipeDataDto?,
    @Json(name = "top_my_combi")
    val velvaRo: List<VelvaRoDto>?,
    @Json(name = "boosted_odds")
    val boostedOdds: List<BoostedOddsDto.MatchDto>?,
    @Json(name = "players")
    val players: List<List<PlayerDto>>?,
    @Json(name = "perform_info")
    val performInfos: MatchPerformDto?,
    @Json(name = "imgarena_info")
    val imgArenaInfo: ImgArenaDto?,
    @Json(name = "categories")
    val categories: List<CategoryDto>?,
    @Json(name = "sub_categories")
    val subCategories: List<SubCategoryDto>?,
    @Json(name = "inhouse_widget_info")
    val inHouseWidgetInfo: InHouseWidgetInfoDto?,
)
