/*
 * Converts TimeRangeIdDto to and from a JSON object whose one key, time_range_id, fills the
 * property id. Reading skips every other key and fails if that key is null or never appears.
 * Writing emits only that key.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class TimeRangeIdDtoJsonAdapter(moshi: Moshi): JsonAdapter<TimeRangeIdDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("time_range_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): TimeRangeIdDto {
    reader.beginObject()
    var id: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Error messages name both the Kotlin property id and the JSON key time_range_id. If the
        // key appears twice, the last value wins.
        0 -> id =
            this.stringAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("id", "time_range_id", reader)
      }
    }
    reader.endObject()
    return TimeRangeIdDto(
      id = id ?: throw JsonErrors.missingProperty("id", "time_range_id",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: TimeRangeIdDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time_range_id")
    this.stringAdapter.toJson(writer, `value_`.id)
    writer.endObject()
  }

  /**
   * The capacity 36 is 21 characters for the prefix, 14 for TimeRangeIdDto and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TimeRangeIdDto").append(')') }
}
