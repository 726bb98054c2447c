/*
 * Converts RegisterCountryNameDto to and from a JSON object with two string fields, languageCode
 * and value. Reading matches each key against a fixed option list, skips unknown keys, and throws
 * on a null or missing field. Writing emits both fields in that order and rejects a null object.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import kotlin.collections.emptySet

public class RegisterCountryNameDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterCountryNameDto>() {
  /**
   * The order of these names fixes what selectName returns: 0 means languageCode and 1 means
   * value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("languageCode", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "languageCode")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RegisterCountryNameDto").append(')') }

  override fun fromJson(reader: JsonReader): RegisterCountryNameDto {
    var languageCode: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here at once, before the missing-field check runs.
        0 -> languageCode = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("languageCode", "languageCode", reader)
        1 -> value = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well, so the next loop pass starts at a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read is kept. An absent key throws only after the
    // whole object has been read.
    return RegisterCountryNameDto(
      languageCode = languageCode ?: throw JsonErrors.missingProperty("languageCode",
          "languageCode", reader),
      value = value ?: throw JsonErrors.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterCountryNameDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("languageCode")
    stringAdapter.toJson(writer, value_.languageCode)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
