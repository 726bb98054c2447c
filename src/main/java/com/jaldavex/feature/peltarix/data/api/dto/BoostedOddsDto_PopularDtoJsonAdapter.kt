/*
 * Converts one popular boosted-odds entry between a JSON object and a BoostedOddsDto.PopularDto,
 * using the snake_case keys below. Reading fills sixteen nullable locals as names arrive in any
 * order, then builds the DTO once the object closes, which is when any absent required key is
 * reported. Writing emits all sixteen keys in a fixed order. The element adapters are looked up
 * once from the Moshi instance at construction, and both directions reuse them.
 */
package com.jaldavex.feature.peltarix.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Date

class BoostedOddsDto_PopularDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BoostedOddsDto.PopularDto>() {
  /**
   * The position of each name here is the number selectName returns, so the branches in fromJson
   * depend on this order. For example, "match_date_utc" is index 8 and "odds" is index 11.
   * Inserting or reordering a name means renumbering those branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("selection_id", "sport_id",
      "competition_id", "match_id", "boosted_odds_title", "market_name", "selection_name",
      "match_name", "match_date_utc", "end_date_utc", "previous_odds", "odds", "is_outright",
      "is_live", "display_competition_logo", "country_code")

  /**
   * The Long, String, Double and Boolean adapters are each shared by every field of that type, and
   * they come from the Moshi instance passed to the constructor.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "selectionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sportId")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi instance must have one
   * registered or construction fails. The same Date adapter then decides how date strings such as
   * match_date_utc are parsed.
   */
  private val matchDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "matchDate")

  private val endDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "endDate")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "previousOdds")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isOutright")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PeltaRixDto.PopularDto").append(')') }

  /**
   * A required key that is present but holds JSON null fails right away through unexpectedNull. A
   * required key that never appears is only reported after endObject, through missingProperty. If
   * a key appears twice, the later value overwrites the earlier one, because each local is simply
   * reassigned.
   */
  override fun fromJson(reader: JsonReader): BoostedOddsDto.PopularDto {
    var selectionId: Long? = null
    var sportId: String? = null
    var competitionId: Long? = null
    var matchId: Long? = null
    var title: String? = null
    var marketName: String? = null
    var selectionName: String? = null
    var matchName: String? = null
    var matchDate: Date? = null
    var endDate: Date? = null
    var previousOdds: Double? = null
    var boostedOdds: Double? = null
    var isOutright: Boolean? = null
    var isLive: Boolean? = null
    var displayCompetitionLogo: Boolean? = null
    var countryCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next name against options and returns its index. It returns -1 for
      // a name that is not listed there.
      when (reader.selectName(options)) {
        0 -> {
          // The elvis throw turns an explicit null into a JsonDataException that names both the
          // Kotlin property and the JSON key, along with the reader's path.
          selectionId = longAdapter.fromJson(reader) ?: throw unexpectedNull("selectionId",
            "selection_id", reader)
        }
        1 -> {
          sportId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sportId", "sport_id",
              reader)
        }
        2 -> {
          competitionId = longAdapter.fromJson(reader) ?: throw unexpectedNull("competitionId",
            "competition_id", reader)
        }
        3 -> {
          matchId = longAdapter.fromJson(reader) ?: throw unexpectedNull("matchId", "match_id",
              reader)
        }
        4 -> {
          title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
              "boosted_odds_title", reader)
        }
        5 -> {
          marketName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("marketName",
              "market_name", reader)
        }
        6 -> {
          selectionName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("selectionName",
              "selection_name", reader)
        }
        7 -> {
          matchName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("matchName",
              "match_name", reader)
        }
        8 -> {
          matchDate = matchDateAdapter.fromJson(reader) ?: throw unexpectedNull("matchDate",
              "match_date_utc", reader)
        }
        9 -> {
          // end_date_utc is the only optional field. It has no null check here and no
          // missingProperty check later, so a JSON null and an absent key both leave endDate null.
          endDate = endDateAdapter.fromJson(reader)
        }
        10 -> {
          previousOdds = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("previousOdds",
              "previous_odds", reader)
        }
        11 -> {
          boostedOdds = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("peltaRix", "odds",
              reader)
        }
        12 -> {
          isOutright = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isOutright",
              "is_outright", reader)
        }
        13 -> {
          isLive = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isLive", "is_live",
              reader)
        }
        14 -> {
          displayCompetitionLogo = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("displayCompetitionLogo",
                "display_competition_logo", reader)
        }
        15 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("countryCode",
              "country_code", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader aligned on the next name. If the reader
          // was configured to fail on unknown names, skipName throws instead.
          reader.skipValue()
        }
      }
    }
    // endObject must run before the DTO is built, so the whole object has been consumed even when
    // a missing property then throws.
    reader.endObject()
    // Every non-null local comes from a key seen in the loop. Each remaining null, apart from
    // endDate, is thrown as a missing property in the argument order below.
    return BoostedOddsDto.PopularDto(
        selectionId = selectionId ?: throw missingProperty("selectionId", "selection_id", reader),
        sportId = sportId ?: throw missingProperty("sportId", "sport_id", reader),
        competitionId = competitionId ?: throw missingProperty("competitionId", "competition_id",
            reader),
        matchId = matchId ?: throw missingProperty("matchId", "match_id", reader),
        title = title ?: throw missingProperty("title", "boosted_odds_title", reader),
        marketName = marketName ?: throw missingProperty("marketName", "market_name", reader),
        selectionName = selectionName ?: throw missingProperty("selectionName", "selection_name",
            reader),
        matchName = matchName ?: throw missingProperty("matchName", "match_name", reader),
        matchDate = matchDate ?: throw missingProperty("matchDate", "match_date_utc", reader),
        endDate = endDate,
        previousOdds = previousOdds ?: throw missingProperty("previousOdds", "previous_odds",
            reader),
        boostedOdds = boostedOdds ?: throw missingProperty("peltaRix", "odds", reader),
        isOutright = isOutright ?: throw missingProperty("isOutright", "is_outright", reader),
        isLive = isLive ?: throw missingProperty("isLive", "is_live", reader),
        displayCompetitionLogo = displayCompetitionLogo ?: throw missingProperty(
            "displayCompetitionLogo", "display_competition_logo", reader),
        countryCode = countryCode ?: throw missingProperty("countryCode", "country_code", reader)
    )
  }

  /**
   * A null DTO is rejected because this adapter only handles present values. Callers that need
   * null support wrap it with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: BoostedOddsDto.PopularDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and every key is written even when its value
    // is a default such as false or 0.
    writer.beginObject()
    writer.name("selection_id")
    longAdapter.toJson(writer, value_.selectionId)
    writer.name("sport_id")
    stringAdapter.toJson(writer, value_.sportId)
    writer.name("competition_id")
    longAdapter.toJson(writer, value_.competitionId)
    writer.name("match_id")
    longAdapter.toJson(writer, value_.matchId)
    writer.name("boosted_odds_title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("market_name")
    stringAdapter.toJson(writer, value_.marketName)
    writer.name("selection_name")
    stringAdapter.toJson(writer, value_.selectionName)
    writer.name("match_name")
    stringAdapter.toJson(writer, value_.matchName)
    writer.name("match_date_utc")
    matchDateAdapter.toJson(writer, value_.matchDate)
    writer.name("end_date_utc")
    // endDate is passed through unchanged and may be null. Whether a name with a null value
    // appears in the output depends on the Date adapter and on the writer's serializeNulls
    // setting.
    endDateAdapter.toJson(writer, value_.endDate)
    writer.name("previous_odds")
    doubleAdapter.toJson(writer, value_.previousOdds)
    writer.name("odds")
    doubleAdapter.toJson(writer, value_.boostedOdds)
    writer.name("is_outright")
    booleanAdapter.toJson(writer, value_.isOutright)
    writer.name("is_live")
    booleanAdapter.toJson(writer, value_.isLive)
    writer.name("display_competition_logo")
    booleanAdapter.toJson(writer, value_.displayCompetitionLogo)
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.endObject()
  }
}
