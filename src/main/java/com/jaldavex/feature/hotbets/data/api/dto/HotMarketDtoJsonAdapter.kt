/*
 * Reads and writes HotMarketDto as a JSON object with the keys name, order, selections and
 * last_minute_bet_count. fromJson records which keys appeared in a bit mask. It then calls the
 * constructor directly, or, when any key was absent, uses a reflectively found defaults
 * constructor cached in constructorRef.
 */
package com.jaldavex.feature.hotbets.data.api.dto

import com.jaldavex.core.offer.data.dto.SelectionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION")
class HotMarketDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HotMarketDto>() {
  /**
   * The key order here fixes the indexes that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "order",
      "selections",
      "last_minute_bet_count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "marketName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "order")

  private val listAdapter: JsonAdapter<List<SelectionDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, SelectionDto::class.java),
      emptySet(), "selections")

  @Volatile
  private var constructorRef: Constructor<HotMarketDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(HotMarketDto)"

  override fun fromJson(reader: JsonReader): HotMarketDto {
    var marketName: String? = null
    // order and betCount start at 0, not null, because the defaults constructor takes them as
    // primitive ints and a null could not be unboxed.
    var order: Int? = 0
    var selections: List<SelectionDto>? = null
    var betCount: Int? = 0
    // A cleared bit marks a field that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
        // An explicit JSON null is an error rather than a missing key, so it never falls back to
        // the default.
        marketName = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("marketName", "name", reader)
        mask0 = mask0 and 1.inv()
      }
      1 -> {
        order = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("order", "order", reader)
        mask0 = mask0 and 2.inv()
      }
      2 -> {
        selections = listAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("selections",
            "selections", reader)
        mask0 = mask0 and 4.inv()
      }
      3 -> {
        betCount = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("betCount",
            "last_minute_bet_count", reader)
        mask0 = mask0 and 8.inv()
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // -16 has the low four bits clear, which means all four keys were read.
    if (mask0 == -16) {
      // Every field was present, so the constructor can be called directly
      return HotMarketDto(
          marketName = marketName as String,
          order = order as Int,
          selections = selections as List<SelectionDto>,
          betCount = betCount as Int
          )
    }
    // Let the synthetic defaults constructor fill in the missing fields
    val localConstructor: Constructor<HotMarketDto> = this.constructorRef
        ?: HotMarketDto::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
            List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: with only name and order read, mask0 is -1 & ~1 & ~2 = -4, so bits 4 and 8 remain
    // set and selections and betCount take their defaults.
    return localConstructor.newInstance(
        marketName,
        order,
        selections,
        betCount,
        mask0,
        null
        )
  }

  override fun toJson(writer: JsonWriter, value: HotMarketDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written on every call, even when they hold default values.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.marketName)
    writer.name("order")
    intAdapter.toJson(writer, value.order)
    writer.name("selections")
    listAdapter.toJson(writer, value.selections)
    writer.name("last_minute_bet_count")
    intAdapter.toJson(writer, value.betCount)
    writer.endObject()
  }
}
