/*
 * Reads and writes a betting event as JSON, using one Moshi adapter per property, all built once
 * in the constructor. fromJson walks the object's keys and matches each to an index in options. It
 * stores the value in a local; unknown keys are skipped and a repeated key keeps its last value.
 * Once the object closes, required values are checked and the event is built. It is built directly
 * when pelladex_computed_odds was present, or through the reflective defaults constructor when it
 * was absent. toJson writes all eleven keys back in options order.
 */
package com.jaldavex.pelladex.data.api.legacy.dto

import com.jaldavex.betting.api.MarketFilterDto
import com.jaldavex.betting.api.MarketTypeCategoryDto
import com.jaldavex.core.contestant.data.dto.ContestantDto
import com.jaldavex.core.scoreboard.data.api.legacy.dto.LiveDataDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Date

internal class BetBuilderEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BetBuilderEventDto>() {
  @Volatile
  private var constructorRef: Constructor<BetBuilderEventDto>? = null

  /**
   * The when branches in fromJson match on this index order. Index 9 also lines up with the mask
   * bit cleared for pelladex_computed_odds, so reordering keys means updating both.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "id",
          "is_live",
          "name",
          "competition",
          "contestants",
          "market_type_categories",
          "market_filters",
          "date",
          "grouped_markets",
          "pelladex_computed_odds",
          "live_data")

  /**
   * Long::class.javaPrimitiveType asks Moshi for the primitive long adapter, matching the
   * primitive long parameter looked up in getDeclaredConstructor.
   */
  private val idAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  private val isLiveAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isLive")

  private val nameAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val competitionAdapter: JsonAdapter<BetBuilderCompetitionDto> =
      moshi.adapter(BetBuilderCompetitionDto::class.java, emptySet(), "competition")

  /**
   * Types.newParameterizedType builds the List element type so Moshi can resolve the element
   * adapter. fromJson stores these list results without a null check.
   */
  private val contestantsAdapter: JsonAdapter<List<ContestantDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContestantDto::class.java), emptySet(), "contestants")

  private val marketTypeCategoriesAdapter: JsonAdapter<List<MarketTypeCategoryDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MarketTypeCategoryDto::class.java), emptySet(), "marketTypeCategories")

  private val marketFiltersAdapter: JsonAdapter<List<MarketFilterDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MarketFilterDto::class.java), emptySet(), "marketFilters")

  private val dateAdapter: JsonAdapter<Date> =
      moshi.adapter(Date::class.java, emptySet(), "date")

  private val groupMarketsAdapter: JsonAdapter<List<BetBuilderGroupMarketDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BetBuilderGroupMarketDto::class.java), emptySet(), "groupMarkets")

  /**
   * The boxed Double type lets pelladex_computed_odds hold a JSON null.
   */
  private val computedOddsAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "computedOdds")

  private val liveDataAdapter: JsonAdapter<LiveDataDto> =
      moshi.adapter(LiveDataDto::class.java, emptySet(), "liveData")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("PellaDexEventDto").append(')')
  }

  override fun fromJson(reader: JsonReader): BetBuilderEventDto {
    var id: Long? = null
    var isLive: Boolean? = null
    var name: String? = null
    var competition: BetBuilderCompetitionDto? = null
    var contestants: List<ContestantDto>? = null
    var marketTypeCategories: List<MarketTypeCategoryDto>? = null
    var marketFilters: List<MarketFilterDto>? = null
    var date: Date? = null
    var groupMarkets: List<BetBuilderGroupMarketDto>? = null
    var computedOdds: Double? = null
    var liveData: LiveDataDto? = null
    // Every bit starts set, and a set bit tells the synthetic constructor to use the declared
    // default for that parameter position. Only bit 9 is ever cleared, when pelladex_computed_odds
    // is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key throws here. A key that never appears is caught after the
        // loop by Util.missingProperty.
        0 -> id = idAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> isLive = isLiveAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isLive", "is_live", reader)
        2 -> name = nameAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> competition = competitionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("competition", "competition", reader)
        // Optional lists: a null or absent value stays null and is passed on as is.
        4 -> contestants = contestantsAdapter.fromJson(reader)
        5 -> marketTypeCategories = marketTypeCategoriesAdapter.fromJson(reader)
        6 -> marketFilters = marketFiltersAdapter.fromJson(reader)
        7 -> date = dateAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("date", "date", reader)
        8 -> groupMarkets = groupMarketsAdapter.fromJson(reader)
        9 -> {
          computedOdds = computedOddsAdapter.fromJson(reader)
          // 0xfffffdff has only bit 9 (value 512) clear, so -1 becomes -513. This happens even
          // when the value read is null, so an explicit JSON null overrides the default instead of
          // falling back to it.
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> liveData = liveDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are dropped name and value together, so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted value was read, so the primary constructor can be used directly
    if (mask == 0xfffffdff.toInt()) {
      return BetBuilderEventDto(
          id ?: throw Util.missingProperty("id", "id", reader),
          isLive ?: throw Util.missingProperty("isLive", "is_live", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          competition ?: throw Util.missingProperty("competition", "competition", reader),
          contestants,
          marketTypeCategories,
          marketFilters,
          date ?: throw Util.missingProperty("date", "date", reader),
          groupMarkets,
          computedOdds,
          liveData)
    } else {
      // The parameter list must match the synthetic constructor exactly: the eleven property types
      // in declaration order, then the Int mask and the marker type. Any mismatch makes
      // getDeclaredConstructor throw NoSuchMethodException.
      val localConstructor: Constructor<BetBuilderEventDto> = this.constructorRef
          ?: BetBuilderEventDto::class.java.getDeclaredConstructor(
              Long::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              String::class.java,
              BetBuilderCompetitionDto::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              Date::class.java,
              List::class.java,
              Double::class.javaObjectType,
              LiveDataDto::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required values are still checked before the reflective call. The last argument is null
      // because the marker parameter only sets this constructor's signature apart.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          isLive ?: throw Util.missingProperty("isLive", "is_live", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          competition ?: throw Util.missingProperty("competition", "competition", reader),
          contestants,
          marketTypeCategories,
          marketFilters,
          date ?: throw Util.missingProperty("date", "date", reader),
          groupMarkets,
          computedOdds,
          liveData,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: BetBuilderEventDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property goes out under the same JSON name that fromJson reads, in options order.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("is_live")
    isLiveAdapter.toJson(writer, value.isLive)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("competition")
    competitionAdapter.toJson(writer, value.competition)
    writer.name("contestants")
    contestantsAdapter.toJson(writer, value.contestants)
    writer.name("market_type_categories")
    marketTypeCategoriesAdapter.toJson(writer, value.marketTypeCategories)
    writer.name("market_filters")
    marketFiltersAdapter.toJson(writer, value.marketFilters)
    writer.name("date")
    dateAdapter.toJson(writer, value.date)
    writer.name("grouped_markets")
    groupMarketsAdapter.toJson(writer, value.groupMarkets)
    writer.name("pelladex_computed_odds")
    computedOddsAdapter.toJson(writer, value.computedOdds)
    writer.name("live_data")
    liveDataAdapter.toJson(writer, value.liveData)
    writer.endObject()
  }
}
