/*
 * Reads and writes one market filter JSON object, passing each value to an adapter taken from the
 * Moshi instance when this adapter is built. fromJson gathers values into nullable locals in any
 * key order and skips unknown keys. It then requires id and name, and leaves selections and
 * is_super_live null when they are absent. toJson writes all four keys in one fixed order.
 */
package com.jaldavex.betting.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi's adapter for [MarketFilterDto] (its @JsonClass asks for one by this name; the event's
 * adapter looks it up for market_filters).
 */
class MarketFilterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MarketFilterDto>() {
  /**
   * Each name's position here is the number selectName returns below, so reordering these strings
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "selections", "is_super_live")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val selectionsAdapter: JsonAdapter<List<MarketSubFilterDto>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, MarketSubFilterDto::class.java), emptySet(), "selections")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isSuperLive")

  /**
   * Example: {"name":"X","id":"1","extra":5} hits branch 1, then 0, then -1, and yields id "1",
   * name "X", selections null, isSuperLive null.
   */
  override fun fromJson(reader: JsonReader): MarketFilterDto {
    var id: String? = null
    var name: String? = null
    var selections: List<MarketSubFilterDto>? = null
    var isSuperLive: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for id fails here, while a missing id key fails after the loop with
        // missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> selections = selectionsAdapter.fromJson(reader)
        3 -> isSuperLive = booleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarketFilterDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        selections = selections,
        isSuperLive = isSuperLive)
  }

  override fun toJson(writer: JsonWriter, value: MarketFilterDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("selections")
    selectionsAdapter.toJson(writer, value.selections)
    writer.name("is_super_live")
    booleanAdapter.toJson(writer, value.isSuperLive)
    writer.endObject()
  }
}
