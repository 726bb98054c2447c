/*
 * Converts ZenvazaMarketDto to and from JSON with Moshi. fromJson reads the object's keys in any
 * order into nullable locals, then builds the DTO and throws if a required field never appeared.
 * toJson writes all eleven fields in one fixed order. Each per-type adapter is fetched from Moshi
 * once in the constructor and shared by every field of that type.
 */
package com.jaldavex.feature.zenvaza.data.api.mirinix.dto

import com.jaldavex.core.offer.data.dto.SelectionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

class ZenvazaMarketDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ZenvazaMarketDto>() {

  /**
   * selectName returns a name's index in this list, so the when branches 0 to 10 in fromJson
   * depend on this order, and inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "has_boosted_odds",
      "is_cashoutable", "is_pelladex_eligible", "market_type_layout", "position",
      "is_main_market", "match_id", "sport_id", "competition_id", "list_selections")

  /**
   * One Long adapter serves id, match_id and competition_id; the trailing string only labels the
   * field in Moshi's error messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasPeltaRix")

  /**
   * The wrapper Boolean type, unlike the primitive one above, lets a JSON null come back as Kotlin
   * null, which is why only the two optional fields use it.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPelladexEligible")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "marketTypeLayout")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sportId")

  private val selectionsAdapter: JsonAdapter<List<SelectionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SelectionDto::class.java),
      emptySet(), "selections")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MiriNixDto").append(')')
    }

  /**
   * Keys are matched by index, and a repeated key simply overwrites the earlier value. For
   * example, {"id":5,"id":7,...} yields id 7.
   */
  override fun fromJson(reader: JsonReader): ZenvazaMarketDto {
    var id: Long? = null
    var hasBoostedOdds: Boolean? = null
    var isCashoutable: Boolean? = null
    var isPelladexEligible: Boolean? = null
    var marketTypeLayout: Int? = null
    var position: Int? = null
    var isMainMarket: Boolean? = null
    var matchId: Long? = null
    var sportId: String? = null
    var competitionId: Long? = null
    var selections: List<SelectionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but null fails here at once with unexpectedNull, before the rest
        // of the object is read.
        0 -> id = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
        1 -> hasBoostedOdds = booleanAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("hasPeltaRix", "has_boosted_odds", reader)
        2 -> isCashoutable = booleanAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("isCashoutable", "is_cashoutable", reader)
        // Both an absent key and a JSON null leave this null, and neither throws.
        3 -> isPelladexEligible = nullableBooleanAdapter.fromJson(reader)
        4 -> marketTypeLayout = intAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("marketTypeLayout", "market_type_layout", reader)
        5 -> position = intAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("position", "position", reader)
        6 -> isMainMarket = nullableBooleanAdapter.fromJson(reader)
        7 -> matchId = longAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("matchId", "match_id", reader)
        8 -> sportId = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("sportId", "sport_id", reader)
        9 -> competitionId = longAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("competitionId", "competition_id", reader)
        10 -> selections = selectionsAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("selections", "list_selections", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected here, after the whole object is read. For example, JSON with
    // no "position" key leaves position null and throws missingProperty, whereas "position": null
    // already threw at the branch for index 5.
    return ZenvazaMarketDto(
        id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
        hasBoostedOdds = hasBoostedOdds ?: throw JsonErrors.missingProperty("hasPeltaRix",
            "has_boosted_odds", reader),
        isCashoutable = isCashoutable ?: throw JsonErrors.missingProperty("isCashoutable", "is_cashoutable",
            reader),
        isPelladexEligible = isPelladexEligible,
        marketTypeLayout = marketTypeLayout ?: throw JsonErrors.missingProperty("marketTypeLayout",
            "market_type_layout", reader),
        position = position ?: throw JsonErrors.missingProperty("position", "position", reader),
        isMainMarket = isMainMarket,
        matchId = matchId ?: throw JsonErrors.missingProperty("matchId", "match_id", reader),
        sportId = sportId ?: throw JsonErrors.missingProperty("sportId", "sport_id", reader),
        competitionId = competitionId ?: throw JsonErrors.missingProperty("competitionId", "competition_id",
            reader),
        selections = selections ?: throw JsonErrors.missingProperty("selections", "list_selections", reader)
    )
  }

  /**
   * Keys are written in the same order as options. For the two nullable fields a JSON null is
   * written, and whether that key then appears depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ZenvazaMarketDto?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("has_boosted_odds")
    booleanAdapter.toJson(writer, value.hasBoostedOdds)
    writer.name("is_cashoutable")
    booleanAdapter.toJson(writer, value.isCashoutable)
    writer.name("is_pelladex_eligible")
    nullableBooleanAdapter.toJson(writer, value.isPelladexEligible)
    writer.name("market_type_layout")
    intAdapter.toJson(writer, value.marketTypeLayout)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.name("is_main_market")
    nullableBooleanAdapter.toJson(writer, value.isMainMarket)
    writer.name("match_id")
    longAdapter.toJson(writer, value.matchId)
    writer.name("sport_id")
    stringAdapter.toJson(writer, value.sportId)
    writer.name("competition_id")
    longAdapter.toJson(writer, value.competitionId)
    writer.name("list_selections")
    selectionsAdapter.toJson(writer, value.selections)
    writer.endObject()
  }
}
