/*
 * Converts between the JSON form of an event and EventDto using Moshi's streaming reader and
 * writer. The constructor resolves one nested adapter per value type from the supplied Moshi and
 * keeps them for reuse. fromJson matches each key against the options table by index, collects
 * values in local variables, then builds EventDto once the object closes. toJson writes the same
 * keys back in the same order. The options order, the index branches in fromJson and the name
 * calls in toJson must stay in step; five properties are required and fail on null or absence,
 * while the rest may be null or missing.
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
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.util.Date

/**
 * Every nested adapter is looked up once here at construction, so a type the given Moshi cannot
 * resolve makes building this adapter fail, before any document is read.
 */
@Suppress("unused")
class EventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventDto>() {
    /**
     * Each key's position here is the number selectName returns, e.g. "hot_markets" is 6 and
     * "inhouse_widget_info" is 27. Inserting a key mid-list shifts every later index, so the when
     * branches in fromJson must shift with it. Keys are matched exactly, so a key that differs
     * only in case counts as unknown.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "is_live",
            "name",
            "has_live_streaming",
            "competition",
            "contestants",
            "hot_markets",
            "streaming_bets",
            "market_filters",
            "market_type_categories",
            "live_data",
            "date",
            "grouped_markets",
            "betradar_info",
            "is_pelladex_available",
            "open_market_count",
            "is_super_live",
            "picture",
            "super_live_bet_placed_count",
            "swipe_data",
            "top_my_combi",
            "boosted_odds",
            "players",
            "perform_info",
            "imgarena_info",
            "categories",
            "sub_categories",
            "inhouse_widget_info",
        )
    /**
     * Primitive long adapter; the trailing string only labels the property in Moshi's error
     * messages and does not choose the JSON key.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * Shared by is_live and has_live_streaming, so the "isLive" label applies to both.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "isLive"
        )
    /**
     * Used only for name; picture has its own String adapter below.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val competitionAdapter: JsonAdapter<EventCompetitionDto> =
        moshi.adapter(EventCompetitionDto::class.java, emptySet(), "competition")
    private val contestantsAdapter: JsonAdapter<List<ContestantDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ContestantDto::class.java),
            emptySet(),
            "contestants",
        )
    /**
     * Serves both hot_markets, stored as lorraRel, and streaming_bets, because both hold lists of
     * HotMarketDto.
     */
    private val lorraRelAdapter: JsonAdapter<List<HotMarketDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HotMarketDto::class.java),
            emptySet(),
            "lorraRel",
        )
    private val marketFiltersAdapter: JsonAdapter<List<MarketFilterDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MarketFilterDto::class.java),
            emptySet(),
            "marketFilters",
        )
    private val marketTypeCategoriesAdapter: JsonAdapter<List<MarketTypeCategoryDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MarketTypeCategoryDto::class.java),
            emptySet(),
            "marketTypeCategories",
        )
    private val liveDataAdapter: JsonAdapter<LiveDataDto> =
        moshi.adapter(LiveDataDto::class.java, emptySet(), "liveData")
    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered or construction throws here; the accepted date format is whatever that adapter
     * handles.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")
    private val groupedMarketsAdapter: JsonAdapter<List<GroupMarketDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, GroupMarketDto::class.java),
            emptySet(),
            "groupMarkets",
        )
    private val betRadarInfoAdapter: JsonAdapter<BetradarV5InfoDto> =
        moshi.adapter(BetradarV5InfoDto::class.java, emptySet(), "betRadarInfo")
    /**
     * These are boxed adapters, so a JSON null yields null instead of failing. This one serves
     * is_pelladex_available and is_super_live. The Int one below serves open_market_count and
     * super_live_bet_placed_count.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isPelladexAvailable"
        )
    private val nullableIntegerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "openMarketCount"
        )
    private val pictureAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "picture")
    private val swipeDataAdapter: JsonAdapter<SwipeDataDto> =
        moshi.adapter(SwipeDataDto::class.java, emptySet(), "swipeData")
    private val velvaRoAdapter: JsonAdapter<List<VelvaRoDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, VelvaRoDto::class.java),
            emptySet(),
            "velvaRo",
        )
    private val boostedOddsAdapter: JsonAdapter<List<BoostedOddsDto.MatchDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BoostedOddsDto.MatchDto::class.java),
            emptySet(),
            "peltaRix",
        )
    /**
     * Nested list: JSON such as [[a, b], [c]] becomes two PlayerDto lists of sizes 2 and 1; the
     * inner List<PlayerDto> type is built first and passed as the element type of the outer List.
     */
    private val playersAdapter: JsonAdapter<List<List<PlayerDto>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(List::class.java, PlayerDto::class.java),
            ),
            emptySet(),
            "players",
        )
    /**
     * Reads the perform_info key into the property performInfos.
     */
    private val performInfoAdapter: JsonAdapter<MatchPerformDto> =
        moshi.adapter(MatchPerformDto::class.java, emptySet(), "performInfos")
    private val imgArenaInfoAdapter: JsonAdapter<ImgArenaDto> =
        moshi.adapter(ImgArenaDto::class.java, emptySet(), "imgArenaInfo")
    private val categoriesAdapter: JsonAdapter<List<CategoryDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CategoryDto::class.java),
            emptySet(),
            "categories",
        )
    private val subCategoriesAdapter: JsonAdapter<List<SubCategoryDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SubCategoryDto::class.java),
            emptySet(),
            "subCategories",
        )
    /**
     * Resolves Moshi's adapter for InHouseWidgetInfoDto, whose single Boolean has no default, so a
     * nested object without that flag fails inside this read.
     */
    private val inHouseWidgetInfoAdapter: JsonAdapter<InHouseWidgetInfoDto> =
        moshi.adapter(InHouseWidgetInfoDto::class.java, emptySet(), "inHouseWidgetInfo")

    /**
     * Works in one pass: each recognised key overwrites its local variable, so a duplicated key
     * keeps its last value. Required properties are id, is_live, name, has_live_streaming and
     * date, and their absence is checked only after endObject.
     */
    override fun fromJson(reader: JsonReader): EventDto {
        // All locals start null, so after the loop a null required value means its key never
        // appeared. For optional ones, null covers both an absent key and an explicit JSON null.
        var id: Long? = null
        var isLive: Boolean? = null
        var name: String? = null
        var hasLiveStreaming: Boolean? = null
        var competition: EventCompetitionDto? = null
        var contestants: List<ContestantDto>? = null
        var lorraRel: List<HotMarketDto>? = null
        var streamingBets: List<HotMarketDto>? = null
        var marketFilters: List<MarketFilterDto>? = null
        var marketTypeCategories: List<MarketTypeCategoryDto>? = null
        var liveData: LiveDataDto? = null
        var date: Date? = null
        var groupedMarkets: List<GroupMarketDto>? = null
        var betRadarInfo: BetradarV5InfoDto? = null
        var isPelladexAvailable: Boolean? = null
        var openMarketCount: Int? = null
        var isSuperLive: Boolean? = null
        var picture: String? = null
        var superLiveBetPlacedCount: Int? = null
        var swipeData: SwipeDataDto? = null
        var velvaRo: List<VelvaRoDto>? = null
        var boostedOdds: List<BoostedOddsDto.MatchDto>? = null
        var players: List<List<PlayerDto>>? = null
        var performInfos: MatchPerformDto? = null
        var imgArenaInfo: ImgArenaDto? = null
        var categories: List<CategoryDto>? = null
        var subCategories: List<SubCategoryDto>? = null
        var inHouseWidgetInfo: InHouseWidgetInfoDto? = null
        // Fails unless the next token opens an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name only on a match. On -1 the name is still pending, so
            // skipName then skipValue drop both key and value, nested arrays or objects included,
            // and unknown keys cause no error.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Required keys throw as soon as a JSON null comes back from the adapter. A
                // missing key is a different case, reported after the loop by missingProperty.
                0 -> id = this.idAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> isLive = this.booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "isLive",
                    "is_live",
                    reader
                )

                2 -> name = this.nameAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                // Uses the same shared boolean adapter as is_live, with its own property and key
                // names in the error.
                3 -> hasLiveStreaming = this.booleanAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("hasLiveStreaming", "has_live_streaming", reader)

                // Optional values are stored as returned, so a JSON null leaves the property null
                // exactly as an absent key would.
                4 -> competition = this.competitionAdapter.fromJson(reader)
                5 -> contestants = this.contestantsAdapter.fromJson(reader)
                6 -> lorraRel = this.lorraRelAdapter.fromJson(reader)
                // streaming_bets reuses the hot_markets adapter.
                7 -> streamingBets = this.lorraRelAdapter.fromJson(reader)
                8 -> marketFilters = this.marketFiltersAdapter.fromJson(reader)
                9 -> marketTypeCategories = this.marketTypeCategoriesAdapter.fromJson(reader)
                10 -> liveData = this.liveDataAdapter.fromJson(reader)
                // date is the fifth required property; how its JSON value is parsed is decided by
                // the registered Date adapter.
                11 -> date = this.dateAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "date",
                    "date",
                    reader
                )

                12 -> groupedMarkets = this.groupedMarketsAdapter.fromJson(reader)
                13 -> betRadarInfo = this.betRadarInfoAdapter.fromJson(reader)
                14 -> isPelladexAvailable = this.nullableBooleanAdapter.fromJson(reader)
                15 -> openMarketCount = this.nullableIntegerAdapter.fromJson(reader)
                16 -> isSuperLive = this.nullableBooleanAdapter.fromJson(reader)
                17 -> picture = this.pictureAdapter.fromJson(reader)
                18 -> superLiveBetPlacedCount = this.nullableIntegerAdapter.fromJson(reader)
                19 -> swipeData = this.swipeDataAdapter.fromJson(reader)
                20 -> velvaRo = this.velvaRoAdapter.fromJson(reader)
                21 -> boostedOdds = this.boostedOddsAdapter.fromJson(reader)
                22 -> players = this.playersAdapter.fromJson(reader)
                23 -> performInfos = this.performInfoAdapter.fromJson(reader)
                24 -> imgArenaInfo = this.imgArenaInfoAdapter.fromJson(reader)
                25 -> categories = this.categoriesAdapter.fromJson(reader)
                26 -> subCategories = this.subCategoriesAdapter.fromJson(reader)
                27 -> inHouseWidgetInfo = this.inHouseWidgetInfoAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, so missing-property errors below are built from the reader
        // positioned just past this object.
        reader.endObject()
        // Built only after the whole object is read. The five required values are unwrapped with
        // missingProperty, e.g. {"id":1,"is_live":true,"name":"x","has_live_streaming":false} with
        // no date fails here on date, while optional properties pass through possibly null. The
        // grouped_markets value lands in groupMarkets.
        return EventDto(
            id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
            isLive = isLive ?: throw JsonErrors.missingProperty("isLive", "is_live", reader),
            name = name ?: throw JsonErrors.missingProperty("name", "name", reader),
            hasLiveStreaming = hasLiveStreaming ?: throw JsonErrors.missingProperty(
                "hasLiveStreaming",
                "has_live_streaming",
                reader
            ),
            competition = competition,
            contestants = contestants,
            lorraRel = lorraRel,
            streamingBets = streamingBets,
            marketFilters = marketFilters,
            marketTypeCategories = marketTypeCategories,
            liveData = liveData,
            date = date ?: throw JsonErrors.missingProperty("date", "date", reader),
            groupMarkets = groupedMarkets,
            betRadarInfo = betRadarInfo,
            isPelladexAvailable = isPelladexAvailable,
            openMarketCount = openMarketCount,
            isSuperLive = isSuperLive,
            picture = picture,
            superLiveBetPlacedCount = superLiveBetPlacedCount,
            swipeData = swipeData,
            velvaRo = velvaRo,
            boostedOdds = boostedOdds,
            players = players,
            performInfos = performInfos,
            imgArenaInfo = imgArenaInfo,
            categories = categories,
            subCategories = subCategories,
            inHouseWidgetInfo = inHouseWidgetInfo
        )
    }

    /**
     * Writes all 28 keys in the same order as options, whichever values are null; nested adapters
     * receive the nulls of unset optional properties. A null value_ itself is rejected, so callers
     * needing null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: EventDto?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        beginObject()
        name("id")
        // Inside writer.run the receiver is the JsonWriter, so name(...) calls go to the writer
        // and the adapter fields must be reached through this@EventDtoJsonAdapter.
        this@EventDtoJsonAdapter.idAdapter.toJson(this, value_.id)
        name("is_live")
        this@EventDtoJsonAdapter.booleanAdapter.toJson(this, value_.isLive)
        name("name")
        this@EventDtoJsonAdapter.nameAdapter.toJson(this, value_.name)
        name("has_live_streaming")
        this@EventDtoJsonAdapter.booleanAdapter.toJson(this, value_.hasLiveStreaming)
        name("competition")
        this@EventDtoJsonAdapter.competitionAdapter.toJson(this, value_.competition)
        name("contestants")
        this@EventDtoJsonAdapter.contestantsAdapter.toJson(this, value_.contestants)
        name("hot_markets")
        this@EventDtoJsonAdapter.lorraRelAdapter.toJson(this, value_.lorraRel)
        name("streaming_bets")
        // streaming_bets is written through the same adapter as hot_markets, mirroring the read
        // side.
        this@EventDtoJsonAdapter.lorraRelAdapter.toJson(this, value_.streamingBets)
        name("market_filters")
        this@EventDtoJsonAdapter.marketFiltersAdapter.toJson(this, value_.marketFilters)
        name("market_type_categories")
        this@EventDtoJsonAdapter.marketTypeCategoriesAdapter.toJson(this, value_.marketTypeCategories)
        name("live_data")
        this@EventDtoJsonAdapter.liveDataAdapter.toJson(this, value_.liveData)
        name("date")
        // date is written through the same Date adapter that parsed it, so the output format
        // matches what that adapter reads.
        this@EventDtoJsonAdapter.dateAdapter.toJson(this, value_.date)
        name("grouped_markets")
        // groupMarkets goes out under grouped_markets, the key read at index 12.
        this@EventDtoJsonAdapter.groupedMarketsAdapter.toJson(this, value_.groupMarkets)
        name("betradar_info")
        this@EventDtoJsonAdapter.betRadarInfoAdapter.toJson(this, value_.betRadarInfo)
        name("is_pelladex_available")
        this@EventDtoJsonAdapter.nullableBooleanAdapter.toJson(this, value_.isPelladexAvailable)
        name("open_market_count")
        this@EventDtoJsonAdapter.nullableIntegerAdapter.toJson(this, value_.openMarketCount)
        name("is_super_live")
        this@EventDtoJsonAdapter.nullableBooleanAdapter.toJson(this, value_.isSuperLive)
        name("picture")
        this@EventDtoJsonAdapter.pictureAdapter.toJson(this, value_.picture)
        name("super_live_bet_placed_count")
        this@EventDtoJsonAdapter.nullableIntegerAdapter.toJson(this, value_.superLiveBetPlacedCount)
        name("swipe_data")
        this@EventDtoJsonAdapter.swipeDataAdapter.toJson(this, value_.swipeData)
        // velvaRo is written under top_my_combi, matching index 20 in options.
        name("top_my_combi")
        this@EventDtoJsonAdapter.velvaRoAdapter.toJson(this, value_.velvaRo)
        name("boosted_odds")
        this@EventDtoJsonAdapter.boostedOddsAdapter.toJson(this, value_.boostedOdds)
        name("players")
        this@EventDtoJsonAdapter.playersAdapter.toJson(this, value_.players)
        // performInfos is written under perform_info, matching index 23 in options.
        name("perform_info")
        this@EventDtoJsonAdapter.performInfoAdapter.toJson(this, value_.performInfos)
        name("imgarena_info")
        this@EventDtoJsonAdapter.imgArenaInfoAdapter.toJson(this, value_.imgArenaInfo)
        name("categories")
        this@EventDtoJsonAdapter.categoriesAdapter.toJson(this, value_.categories)
        name("sub_categories")
        this@EventDtoJsonAdapter.subCategoriesAdapter.toJson(this, value_.subCategories)
        name("inhouse_widget_info")
        this@EventDtoJsonAdapter.inHouseWidgetInfoAdapter.toJson(this, value_.inHouseWidgetInfo)
        endObject()
    }

    /**
     * Initial capacity 30 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 8 for "EventDto" and 1 for ')'.
     */
    override fun toString(): String =
        StringBuilder(30).append("GeneratedJsonAdapter(").append("EventDto").append(')').toString()
}
