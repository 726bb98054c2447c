/*
 * Reads and writes JwtRequestBodyDto through one String adapter over four fixed keys. Because no
 * field is nullable, fromJson rejects a JSON null as soon as it is read. After the object closes,
 * it rejects any key that never appeared, and it skips unknown keys.
 */
package com.jaldavex.network.api.jwt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class JwtRequestBodyDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JwtRequestBodyDto>() {
  /**
   * selectName returns the index in this list, so the when branches below rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channel", "universe",
      "languageCode", "siteCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "channel")

  override fun fromJson(reader: JsonReader): JwtRequestBodyDto {
    var channel: String? = null
    var universe: String? = null
    var languageCode: String? = null
    var siteCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: channel set to null fails here through unexpectedNull, while an object with no
        // channel key fails only later, through missingProperty.
        0 -> channel = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("channel",
            "channel", reader)
        1 -> universe = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("universe",
            "universe", reader)
        2 -> languageCode = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("languageCode",
            "languageCode", reader)
        3 -> siteCode = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("siteCode",
            "siteCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With several keys absent, the error names the first of them in the order channel, universe,
    // languageCode, siteCode.
    return JwtRequestBodyDto(
        channel = channel ?: throw JsonErrors.missingProperty("channel", "channel", reader),
        universe = universe ?: throw JsonErrors.missingProperty("universe", "universe", reader),
        languageCode = languageCode ?: throw JsonErrors.missingProperty("languageCode", "languageCode",
            reader),
        siteCode = siteCode ?: throw JsonErrors.missingProperty("siteCode", "siteCode", reader)
    )
  }

  /**
   * Writes all four keys in the same order as the options list.
   */
  override fun toJson(writer: JsonWriter, value_: JwtRequestBodyDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.name("universe")
    stringAdapter.toJson(writer, value_.universe)
    writer.name("languageCode")
    stringAdapter.toJson(writer, value_.languageCode)
    writer.name("siteCode")
    stringAdapter.toJson(writer, value_.siteCode)
    writer.endObject()
  }

  /**
   * 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("JwtRequestBodyDto").append(')')
    }
}
