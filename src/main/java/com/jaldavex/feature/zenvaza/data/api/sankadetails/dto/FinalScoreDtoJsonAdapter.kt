/*
 * Reads and writes FinalScoreDto as a JSON object with integer home and away keys, and one Int
 * adapter serves both. fromJson gathers the two values in any order, skips unknown keys, and
 * throws if either value is null or absent.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class FinalScoreDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FinalScoreDto>() {
  /**
   * Index 0 is home and index 1 is away, which matches the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("home", "away")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "home")

  /**
   * The capacity 35 is exact: 21 prefix characters, 13 for FinalScoreDto and one parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FinalScoreDto").append(')') }

  public override fun fromJson(reader: JsonReader): FinalScoreDto {
    var home: Int? = null
    var away: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> home = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("home", "home", reader)
        1 -> away = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("away", "away", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Given {"away":1,"home":2,"extra":true}, this yields home 2 and away 1. Given only
    // {"home":2}, it throws for away.
    return FinalScoreDto(
        home = home ?: throw JsonErrors.missingProperty("home", "home", reader),
        away = away ?: throw JsonErrors.missingProperty("away", "away", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FinalScoreDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("home")
    intAdapter.toJson(writer, value_.home)
    writer.name("away")
    intAdapter.toJson(writer, value_.away)
    writer.endObject()
  }
}
