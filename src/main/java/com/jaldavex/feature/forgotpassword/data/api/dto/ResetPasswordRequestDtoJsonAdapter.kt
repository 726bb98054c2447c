/*
 * Decodes and encodes ResetPasswordRequestDto as a JSON object with one string "password" key,
 * using Moshi's String adapter for the value. fromJson reads until the object ends and then fails
 * if it saw no password. toJson rejects a null DTO and writes exactly that one key.
 */
package com.jaldavex.feature.forgotpassword.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class ResetPasswordRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResetPasswordRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  override fun fromJson(reader: JsonReader): ResetPasswordRequestDto {
    var password: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      // Index 0 is "password". A JSON null there throws at once, and a later duplicate key wins
      // over an earlier one.
      when (reader.selectName(options)) {
        0 -> password = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("password",
            "password", reader)
        -1 -> {
          // Keys it does not know are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return ResetPasswordRequestDto(
        password = password ?: throw JsonErrors.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResetPasswordRequestDto?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ResetPasswordRequestDto").append(')')
  }
}
