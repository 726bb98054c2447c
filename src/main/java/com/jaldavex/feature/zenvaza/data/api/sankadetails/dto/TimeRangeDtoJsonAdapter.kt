/*
 * Converts TimeRangeDto to and from a JSON object with the keys id, from and to. fromJson reads
 * the keys in any order into nullable locals. It builds the object only after the closing brace,
 * so a null or missing key fails the whole read and no partial result is returned. toJson writes
 * all three keys in a fixed order, and both directions share one string adapter.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class TimeRangeDtoJsonAdapter(moshi: Moshi): JsonAdapter<TimeRangeDto>() {
  /**
   * selectName returns a key's position in this list, from 0 for id to 2 for to, or -1 for any key
   * not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "from", "to")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): TimeRangeDto {
    reader.beginObject()
    var id: String? = null
    var from: String? = null
    var to: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // An unknown key such as "label" has its name and whole value skipped, so extra server
          // fields do not fail the read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id =
            this.stringAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("id", "id", reader)
        1 -> from =
            this.stringAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("from", "from", reader)
        2 -> to =
            this.stringAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("to", "to", reader)
      }
    }
    reader.endObject()
    return TimeRangeDto(
      id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
      from = from ?: throw JsonErrors.missingProperty("from", "from", reader),
      to = to ?: throw JsonErrors.missingProperty("to", "to", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: TimeRangeDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, `value_`.id)
    writer.name("from")
    this.stringAdapter.toJson(writer, `value_`.from)
    writer.name("to")
    this.stringAdapter.toJson(writer, `value_`.to)
    writer.endObject()
  }

  /**
   * The capacity 34 is 21 characters for "GeneratedJsonAdapter(", 12 for TimeRangeDto and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TimeRangeDto").append(')') }
}
