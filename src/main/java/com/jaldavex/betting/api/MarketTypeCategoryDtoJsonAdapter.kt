/*
 * Converts one market type category object to and from JSON, with all three fields required.
 * fromJson reads code, name and position in any order, skips unknown keys, and fails on a missing
 * or null value. toJson writes the keys in the fixed order code, name, position.
 */
package com.jaldavex.betting.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi's adapter for [MarketTypeCategoryDto] (the event's adapter looks it up for market_type_categories).
 */
class MarketTypeCategoryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MarketTypeCategoryDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")

  override fun fromJson(reader: JsonReader): MarketTypeCategoryDto {
    var code: String? = null
    var name: String? = null
    // position is held as Int? so that a key that never appeared can be told apart from a real 0.
    var position: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // Example: {"position":null} throws unexpectedNull here, while a body without position
        // gets through the loop and throws missingProperty below.
        2 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarketTypeCategoryDto(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader))
  }

  override fun toJson(writer: JsonWriter, value: MarketTypeCategoryDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.endObject()
  }
}
