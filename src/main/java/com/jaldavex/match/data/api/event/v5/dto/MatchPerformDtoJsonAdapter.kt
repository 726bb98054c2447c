/*
 * Reads and writes MatchPerformDto as a JSON object with one required key, opta_widget. Its value
 * goes to the OptaWidgetDto adapter that Moshi supplies, so the nested parsing rules belong to
 * that adapter. Any other key is skipped on read.
 */
package com.jaldavex.match.data.api.event.v5.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import jsonutil.JsonErrors

class MatchPerformDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MatchPerformDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("opta_widget")

  private val optaWidgetAdapter: JsonAdapter<OptaWidgetDto> =
      moshi.adapter(OptaWidgetDto::class.java, emptySet(), "optaWidget")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): MatchPerformDto {
    reader.beginObject()

    var optaWidget: OptaWidgetDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          optaWidget = optaWidgetAdapter.fromJson(reader)
          if (optaWidget == null) {
            // Raised when opta_widget is present but null. An absent key reaches missingProperty
            // after endObject instead.
            throw JsonErrors.unexpectedNull("optaWidget", "opta_widget", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MatchPerformDto(
        optaWidget = optaWidget ?: throw JsonErrors.missingProperty("optaWidget", "opta_widget", reader),
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: MatchPerformDto?) {
    // Null is refused rather than written; wrapping the adapter with nullSafe() handles nullable
    // values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("opta_widget")
    optaWidgetAdapter.toJson(writer, value_.optaWidget)
    writer.endObject()
  }

  /**
   * The capacity 37 is the exact output length: a 21-character prefix, the 15-character class name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("MatchPerformDto").append(')')
  }
}
