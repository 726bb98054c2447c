/*
 * Reads and writes CountryDto as a JSON object with code and name keys, using one String adapter
 * for both. fromJson rejects a null value for either key and fails when a key never appears, while
 * unknown keys are skipped.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonErrors

class CountryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CountryDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun fromJson(reader: JsonReader): CountryDto {
    var code: String? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is code and 1 is name, following options; -1 covers unrecognised keys, whose name
      // and value are both skipped so the loop stays aligned.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("code", "code", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CountryDto(code ?: throw JsonErrors.missingProperty("code", "code", reader), name ?:
        throw JsonErrors.missingProperty("name", "name", reader))
  }

  /**
   * Accepts non-null input only; a nullable field must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CountryDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("CountryDto").append(')')
  }
}
