/*
 * Converts InHouseWidgetInfoDto to and from a JSON object with one required boolean key,
 * is_line_up_widget_available. fromJson goes through the object's keys and matches each one
 * against the options table. A matching value goes to the Boolean adapter taken from Moshi, and
 * any other key is skipped. toJson writes the single key back.
 */
package com.jaldavex.match.data.api.event.v5.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import jsonutil.JsonErrors

class InHouseWidgetInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InHouseWidgetInfoDto>() {

  /**
   * selectName returns 0 for this key and -1 for any other name, and the when branches below
   * depend on that.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_line_up_widget_available")

  private val isLineUpWidgetAvailableAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isLineUpWidgetAvailable")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): InHouseWidgetInfoDto {
    reader.beginObject()

    var isLineUpWidgetAvailable: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isLineUpWidgetAvailable = isLineUpWidgetAvailableAdapter.fromJson(reader)
          // A JSON null is rejected here. A key that never appears is caught after the loop
          // instead, so the two cases raise different errors.
          if (isLineUpWidgetAvailable == null) {
            throw JsonErrors.unexpectedNull(
                "isLineUpWidgetAvailable",
                "is_line_up_widget_available",
                reader
            )
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key appears more than once, the last value wins. For example,
    // {"x":1,"is_line_up_widget_available":false} yields false, because "x" is skipped.
    return InHouseWidgetInfoDto(
        isLineUpWidgetAvailable = isLineUpWidgetAvailable ?: throw JsonErrors.missingProperty(
            "isLineUpWidgetAvailable", "is_line_up_widget_available", reader
        )
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: InHouseWidgetInfoDto?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_line_up_widget_available")
    isLineUpWidgetAvailableAdapter.toJson(writer, value_.isLineUpWidgetAvailable)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("InHouseWidgetInfoDto").append(')')
  }
}
