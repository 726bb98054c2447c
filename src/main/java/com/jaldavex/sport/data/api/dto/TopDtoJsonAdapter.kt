/*
 * Converts TopDto to and from JSON with Moshi, using boxed Boolean and Int adapters so that both
 * fields accept JSON null. fromJson has no required fields: a missing key leaves its value null,
 * and unknown keys are skipped. toJson always writes both keys.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TopDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TopDto>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("is_top", "order")

  /**
   * javaObjectType selects Moshi's boxed Boolean adapter, which decodes a JSON null to null
   * instead of failing.
   */
  private val isTopAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTop")

  private val orderAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

  override fun fromJson(reader: JsonReader): TopDto {
    reader.beginObject()
    var isTop: Boolean? = null
    var order: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isTop = isTopAdapter.fromJson(reader)
        1 -> order = orderAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"order": 3} yields TopDto(isTop = null, order = 3).
    return TopDto(isTop, order)
  }

  override fun toJson(writer: JsonWriter, value_: TopDto?) {
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("is_top")
    isTopAdapter.toJson(writer, value_.isTop)
    writer.name("order")
    orderAdapter.toJson(writer, value_.order)
    writer.endObject()
  }

  override fun toString(): String =
    buildString(28) {
      append("GeneratedJsonAdapter(").append("TopDto").append(')')
    }
}
