/*
 * Decodes and encodes ResetPasswordWithEmailRequestDto as a JSON object whose only known key is
 * "email", reading and writing the string through Moshi's String adapter. Decoding walks every
 * key, ignores the others, and builds the DTO only after endObject. If no email was read, it then
 * throws JsonErrors.missingProperty.
 */
package com.jaldavex.feature.forgotpassword.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class ResetPasswordWithEmailRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResetPasswordWithEmailRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): ResetPasswordWithEmailRequestDto {
    var email: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null email fails at once through unexpectedNull, and a repeated "email" key
        // replaces the value read before it.
        0 -> email = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("email", "email", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return ResetPasswordWithEmailRequestDto(
        email = email ?: throw JsonErrors.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResetPasswordWithEmailRequestDto?) {
    // A null DTO is rejected here, so wrap the adapter in nullSafe() to write a JSON null.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ResetPasswordWithEmailRequestDto").append(')')
  }
}
