/*
 * Reads and writes ImageDto, where both keys are optional. Unlike the other adapters here, it
 * never throws for a null or missing medium or large and just leaves the local null.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ImageDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImageDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("medium", "large")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "medium")

  /**
   * The capacity 30 is exact: 21 prefix characters, 8 for ImageDto and one parenthesis.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ImageDto").append(')') }

  public override fun fromJson(reader: JsonReader): ImageDto {
    var medium: String? = null
    var large: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is stored as it is, so an explicit null and an absent key both end up as
        // null.
        0 -> medium = stringAdapter.fromJson(reader)
        1 -> large = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImageDto(
        medium = medium,
        large = large
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ImageDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("medium")
    // A null property is passed straight to the string adapter. Whether a null value is written
    // depends on that adapter and on the writer's settings.
    stringAdapter.toJson(writer, value_.medium)
    writer.name("large")
    stringAdapter.toJson(writer, value_.large)
    writer.endObject()
  }
}
