/*
 * Moshi adapter for RewardGameUrlDto: fromJson reads one object, keeps only view_url and skips any
 * other key, and toJson writes the single view_url field.
 */
package com.jaldavex.feature.melneto.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

public class RewardGameUrlDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RewardGameUrlDto>() {
  /**
   * Index 0 in these options is view_url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("view_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  public override fun toJson(writer: JsonWriter, value_: RewardGameUrlDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("view_url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): RewardGameUrlDto {
    reader.beginObject()
    var url: String? = null
    while (reader.hasNext()) {
      // selectName returns 0 for view_url, the only option, and -1 for any other name; for
      // {"view_url":"u","x":1} the x entry is skipped.
      when (reader.selectName(options)) {
        0 -> {
          // view_url affectation
          url = stringAdapter.fromJson(reader)
              ?: throw JsonErrors.unexpectedNull("url", "view_url", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A view_url absent from the object fails here, while an explicit null already failed inside
    // the loop with unexpectedNull.
    return RewardGameUrlDto(
      url = url ?: throw JsonErrors.missingProperty("url", "view_url", reader),
    )
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MelsaTraUrlDto").append(')')
    }
}
