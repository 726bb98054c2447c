/*
 * Decodes and encodes ResetPasswordErrorDto as a JSON object that holds one "title" string,
 * passing the value to Moshi's adapter for ResetPasswordErrorType. fromJson must read the whole
 * object before it builds the result, and toJson writes that single key.
 */
package com.jaldavex.feature.forgotpassword.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class ResetPasswordErrorDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResetPasswordErrorDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title")

  private val typeAdapter: JsonAdapter<ResetPasswordErrorDto.ResetPasswordErrorType> =
      moshi.adapter(ResetPasswordErrorDto.ResetPasswordErrorType::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): ResetPasswordErrorDto {
    var type: ResetPasswordErrorDto.ResetPasswordErrorType? = null

    reader.beginObject()

    while (reader.hasNext()) {
      // selectName gives 0 for "title" and -1 for any other key, whose name and value are skipped.
      // A repeated title overwrites the one read before it.
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "title", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // A missing title throws only here, after endObject has read the whole object.
    return ResetPasswordErrorDto(
        type = type ?: throw JsonErrors.missingProperty("type", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResetPasswordErrorDto?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("title")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ResetPasswordErrorDto").append(')')
  }
}
