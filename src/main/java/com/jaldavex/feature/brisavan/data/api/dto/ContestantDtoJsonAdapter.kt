/*
 * Reads and writes ContestantDto as a JSON object whose only recognized key is name. Parsing walks
 * every key, fills name from option index 0 and skips all others. It fails when name is null or
 * never appears. Writing emits just that key.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContestantDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContestantDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  /**
   * With {"name":"A","name":"B"} the second value overwrites the first, so the result carries B.
   */
  public override fun fromJson(reader: JsonReader): ContestantDto {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContestantDto(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContestantDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * The label is 35 characters, which matches the buffer capacity.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ContestantDto").append(')') }
}
