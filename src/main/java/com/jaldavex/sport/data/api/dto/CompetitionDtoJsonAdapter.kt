/*
 * Reads and writes CompetitionDto as JSON with Moshi, one field at a time. The options table maps
 * each JSON key to an index that fromJson switches on. fromJson gathers values into nullable
 * locals and then builds the object, failing if a required value never arrived. Each property type
 * gets one delegate adapter from the Moshi instance, shared by every property of that type. toJson
 * writes all twelve keys in a fixed order, nulls included.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class CompetitionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CompetitionDto>() {
  /**
   * The order of these names sets the indices 0 to 11 matched in fromJson, so inserting or
   * reordering a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "position",
      "country", "displayImage", "logoRatio", "allSportsTop", "sportTop", "openMarketCount",
      "betradarSeasonId", "ho", "hoo")

  private val longAdapter: JsonAdapter<kotlin.Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Shared by the required position and openMarketCount properties.
   */
  private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(Int::class.java, emptySet(),
      "position")

  private val nullableDeprecatedCountryDtoAdapter: JsonAdapter<DeprecatedCountryDto?> =
      moshi.adapter(DeprecatedCountryDto::class.java, emptySet(), "country")

  /**
   * javaObjectType asks for the boxed type, so a JSON null can come back as null; this adapter
   * serves displayImage, ho and hoo.
   */
  private val nullableBooleanAdapter: JsonAdapter<kotlin.Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayImage")

  private val nullableDoubleAdapter: JsonAdapter<kotlin.Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "logoRatio")

  /**
   * One adapter serves both allSportsTop and sportTop.
   */
  private val nullableDeprecatedTopDtoAdapter: JsonAdapter<DeprecatedTopDto?> =
      moshi.adapter(DeprecatedTopDto::class.java, emptySet(), "allSportsTop")

  /**
   * Used only for the betradarSeasonId key.
   */
  private val nullableIntAdapter: JsonAdapter<kotlin.Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "seasonId")

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"CompetitionDto"})"

  /**
   * Each local starts as null, so after the loop a null required value means its key never
   * appeared. A key that repeats overwrites the earlier value, so the last occurrence wins.
   */
  public override fun fromJson(reader: JsonReader): CompetitionDto {
    var id: kotlin.Long? = null
    var name: kotlin.String? = null
    var position: kotlin.Int? = null
    var country: DeprecatedCountryDto? = null
    var displayImage: kotlin.Boolean? = null
    var logoRatio: kotlin.Double? = null
    var allSportsTop: DeprecatedTopDto? = null
    var sportTop: DeprecatedTopDto? = null
    var openMarketCount: kotlin.Int? = null
    var seasonId: kotlin.Int? = null
    var hasOutright: kotlin.Boolean? = null
    var hasOnlyOutright: kotlin.Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails at once, before the rest of the object is read.
        0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        2 -> position = intAdapter.fromJson(reader) ?: throw unexpectedNull("position", "position",
            reader)
        // A JSON null here leaves the optional value null, just as a missing key does.
        3 -> country = nullableDeprecatedCountryDtoAdapter.fromJson(reader)
        4 -> displayImage = nullableBooleanAdapter.fromJson(reader)
        5 -> logoRatio = nullableDoubleAdapter.fromJson(reader)
        6 -> allSportsTop = nullableDeprecatedTopDtoAdapter.fromJson(reader)
        7 -> sportTop = nullableDeprecatedTopDtoAdapter.fromJson(reader)
        8 -> openMarketCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("openMarketCount",
            "openMarketCount", reader)
        9 -> seasonId = nullableIntAdapter.fromJson(reader)
        10 -> hasOutright = nullableBooleanAdapter.fromJson(reader)
        11 -> hasOnlyOutright = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with the name so the reader stays on the next key; an extra
          // entry such as "extra": [1, 2] is dropped without an error.
          reader.skipValue()
        }
      }
    }
    // The reader moves past the closing brace so that the caller's next read starts after this
    // object.
    reader.endObject()
    // Required fields that never appeared throw missingProperty here. For example, an object with
    // id and name but no position fails on position, while missing optional keys stay null.
    return CompetitionDto(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        position = position ?: throw missingProperty("position", "position", reader),
        country = country,
        displayImage = displayImage,
        logoRatio = logoRatio,
        allSportsTop = allSportsTop,
        sportTop = sportTop,
        openMarketCount = openMarketCount ?: throw missingProperty("openMarketCount",
          "openMarketCount", reader),
        seasonId = seasonId,
        hasOutright = hasOutright,
        hasOnlyOutright = hasOnlyOutright
    )
  }

  /**
   * A null object throws before anything is written, so the writer never holds a half-opened
   * object.
   */
  public override fun toJson(writer: JsonWriter, value_: CompetitionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Optional properties that are null still emit their key followed by null, and seasonId is
    // written under betradarSeasonId so the output reads back through fromJson.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("country")
    nullableDeprecatedCountryDtoAdapter.toJson(writer, value_.country)
    writer.name("displayImage")
    nullableBooleanAdapter.toJson(writer, value_.displayImage)
    writer.name("logoRatio")
    nullableDoubleAdapter.toJson(writer, value_.logoRatio)
    writer.name("allSportsTop")
    nullableDeprecatedTopDtoAdapter.toJson(writer, value_.allSportsTop)
    writer.name("sportTop")
    nullableDeprecatedTopDtoAdapter.toJson(writer, value_.sportTop)
    writer.name("openMarketCount")
    intAdapter.toJson(writer, value_.openMarketCount)
    writer.name("betradarSeasonId")
    nullableIntAdapter.toJson(writer, value_.seasonId)
    writer.name("ho")
    nullableBooleanAdapter.toJson(writer, value_.hasOutright)
    writer.name("hoo")
    nullableBooleanAdapter.toJson(writer, value_.hasOnlyOutright)
    writer.endObject()
  }
}
