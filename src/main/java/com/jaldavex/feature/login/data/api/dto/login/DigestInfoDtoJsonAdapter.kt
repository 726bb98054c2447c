/*
 * Maps DigestInfoDto to and from a JSON object holding a nested digest and a login_id string. Both
 * keys are required. An explicit null fails inside the loop, while an absent key fails only when
 * the object is built after endObject.
 */
package com.jaldavex.feature.login.data.api.dto.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.JsonErrors

class DigestInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DigestInfoDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("digest", "login_id")

  private val digestDtoAdapter: JsonAdapter<DigestDto?> = moshi.adapter(DigestDto::class.java,
      emptySet(), "digest")

  /**
   * The adapter is typed as nullable, so the elvis after fromJson can catch a JSON null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "loginId")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DigestInfoDto").append(')') }

  override fun fromJson(reader: JsonReader): DigestInfoDto {
    var digest: DigestDto? = null
    var loginId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> digest = digestDtoAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("digest",
            "digest", reader)
        // The error names both the Kotlin property loginId and the JSON key login_id, so either
        // one can be traced.
        1 -> loginId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("loginId",
            "login_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DigestInfoDto(
        digest = digest ?: throw JsonErrors.missingProperty("digest", "digest", reader),
        loginId = loginId ?: throw JsonErrors.missingProperty("loginId", "login_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DigestInfoDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("digest")
    // The nested object is written by the adapter Moshi resolved for DigestDto.
    digestDtoAdapter.toJson(writer, value.digest)
    writer.name("login_id")
    stringAdapter.toJson(writer, value.loginId)
    writer.endObject()
  }
}
