/*
 * Converts SelectionDto to and from JSON through a streaming reader and writer. Each field type
 * gets its own delegate adapter, built once from the Moshi instance passed in and shared by every
 * property of that type. fromJson sets nullable locals as keys arrive in any order, then checks
 * the three required ones. toJson writes the same sixteen keys in the fixed order of the options
 * table.
 */
package com.jaldavex.core.offer.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class SelectionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelectionDto>() {
  /**
   * Each key's position here is the index selectName returns, so branches 0–15 in fromJson must
   * stay in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name", "odds", "bet_trend", "handicap", "is_boosted_odds",
      "is_cashoutable", "is_handicap_display", "is_live", "is_eligible_boost",
      "is_outright", "is_single_only", "keys", "status", "is_home",
      "numeric_label")

  /**
   * A primitive type gives a non-null adapter, which rejects a JSON null for id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "odds")

  /**
   * Shared by betTrend and status; the boxed type lets it read and write null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "betTrend")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "handicap")

  /**
   * One instance serves all eight nullable Boolean properties.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPeltaRix")

  /**
   * Reads a JSON array of strings, or null, into keys.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "keys")

  /**
   * Separate from stringAdapter so numericLabel may be null while name may not.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "numericLabel")

  public override fun fromJson(reader: JsonReader): SelectionDto {
    // Null in these locals means "not seen yet". For required fields that is told apart from an
    // explicit JSON null, which is rejected on the spot.
    var id: Long? = null
    var name: String? = null
    var odds: Double? = null
    var betTrend: Int? = null
    var handicap: Double? = null
    var isPeltaRix: Boolean? = null
    var isCashoutable: Boolean? = null
    var isHandicapDisplay: Boolean? = null
    var isLive: Boolean? = null
    var isEligibleBoost: Boolean? = null
    var isOutright: Boolean? = null
    var isSingleOnly: Boolean? = null
    var keys: List<String>? = null
    var status: Int? = null
    var isHome: Boolean? = null
    var numericLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Matches the next key against options without allocating a string. It returns -1 for a key
      // not in the table.
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
          // Fails fast on {"id": null} with an "unexpected null" error, not a "missing" one.
          if (id == null) {
            throw unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          odds = doubleAdapter.fromJson(reader)
          if (odds == null) {
            throw unexpectedNull("odds", "odds", reader)
          }
        }
        // For these nullable fields, a JSON null and an absent key both leave null. A key seen
        // twice keeps its last value.
        3 -> betTrend = nullableIntAdapter.fromJson(reader)
        4 -> handicap = nullableDoubleAdapter.fromJson(reader)
        5 -> isPeltaRix = nullableBooleanAdapter.fromJson(reader)
        6 -> isCashoutable = nullableBooleanAdapter.fromJson(reader)
        7 -> isHandicapDisplay = nullableBooleanAdapter.fromJson(reader)
        8 -> isLive = nullableBooleanAdapter.fromJson(reader)
        9 -> isEligibleBoost = nullableBooleanAdapter.fromJson(reader)
        10 -> isOutright = nullableBooleanAdapter.fromJson(reader)
        11 -> isSingleOnly = nullableBooleanAdapter.fromJson(reader)
        12 -> keys = listOfStringAdapter.fromJson(reader)
        13 -> status = nullableIntAdapter.fromJson(reader)
        14 -> isHome = nullableBooleanAdapter.fromJson(reader)
        15 -> numericLabel = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Must run before the object is built so the reader is left positioned after this object.
    reader.endObject()
    // Required fields that never appeared fail here. For example, {"id":5,"name":"X"} throws
    // missingProperty for odds.
    return SelectionDto(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        odds = odds ?: throw missingProperty("odds", "odds", reader),
        betTrend = betTrend,
        handicap = handicap,
        isPeltaRix = isPeltaRix,
        isCashoutable = isCashoutable,
        isHandicapDisplay = isHandicapDisplay,
        isLive = isLive,
        isEligibleBoost = isEligibleBoost,
        isOutright = isOutright,
        isSingleOnly = isSingleOnly,
        keys = keys,
        status = status,
        isHome = isHome,
        numericLabel = numericLabel,
    )
  }

  /**
   * Writing a bare null is refused. Callers that need it must use the nullSafe wrapper named in
   * the message.
   */
  public override fun toJson(writer: JsonWriter, value: SelectionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written in options order, and each value goes through the same adapter used for
    // reading, so output parses back with this adapter.
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("odds")
    doubleAdapter.toJson(writer, value.odds)
    writer.name("bet_trend")
    nullableIntAdapter.toJson(writer, value.betTrend)
    writer.name("handicap")
    nullableDoubleAdapter.toJson(writer, value.handicap)
    writer.name("is_boosted_odds")
    nullableBooleanAdapter.toJson(writer, value.isPeltaRix)
    writer.name("is_cashoutable")
    nullableBooleanAdapter.toJson(writer, value.isCashoutable)
    writer.name("is_handicap_display")
    nullableBooleanAdapter.toJson(writer, value.isHandicapDisplay)
    writer.name("is_live")
    nullableBooleanAdapter.toJson(writer, value.isLive)
    writer.name("is_eligible_boost")
    nullableBooleanAdapter.toJson(writer, value.isEligibleBoost)
    writer.name("is_outright")
    nullableBooleanAdapter.toJson(writer, value.isOutright)
    writer.name("is_single_only")
    nullableBooleanAdapter.toJson(writer, value.isSingleOnly)
    writer.name("keys")
    listOfStringAdapter.toJson(writer, value.keys)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value.status)
    writer.name("is_home")
    nullableBooleanAdapter.toJson(writer, value.isHome)
    writer.name("numeric_label")
    nullableStringAdapter.toJson(writer, value.numericLabel)
    writer.endObject()
  }

  /**
   * 34 is the initial builder capacity, large enough for the resulting text.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SelectionDto").append(')') }
}
