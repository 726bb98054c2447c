/*
 * Reads and writes BrisaVanTokenDto as a one-key JSON object and skips any other keys on input.
 * Parsing fails with an error if token is null or absent, and writing a null DTO throws instead of
 * emitting JSON null.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonErrors

internal class BrisaVanTokenDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrisaVanTokenDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = "GeneratedJsonAdapter(${"BrisaVanTokenDto"})"

  override fun fromJson(reader: JsonReader): BrisaVanTokenDto {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for token and -1 for any other name; a repeated token key keeps the
      // last value.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("token", "token",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The DTO is built only after the whole object is consumed, which leaves the reader positioned
    // after its closing brace.
    return BrisaVanTokenDto(
        token = token ?: throw JsonErrors.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BrisaVanTokenDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
