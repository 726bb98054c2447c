/*
 * Parses and writes LoginFailedInfoDto as a JSON object with the keys reason, can_reregister and
 * reactivation_date. The reason enum and the boolean are required and raise unexpectedNull or
 * missingProperty errors. The date may be absent or null, and in either case it stays null. Each
 * value goes through an adapter that is fetched from the Moshi instance once, when this adapter is
 * built, so that instance must be able to supply adapters for LoginFailedReasonDto and Date.
 */
package com.jaldavex.feature.login.data.api.dto.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import enums.LoginFailedReasonDto
import java.util.Date
import jsonerrors.JsonErrors

class LoginFailedInfoDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoginFailedInfoDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("reason", "can_reregister", "reactivation_date")

  private val loginFailedReasonDtoAdapter: JsonAdapter<LoginFailedReasonDto?> =
      moshi.adapter(LoginFailedReasonDto::class.java, emptySet(), "reason")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "canReregister")

  /**
   * The accepted date format depends on whatever Date adapter the Moshi instance provides; this
   * class does not parse dates itself.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "reactivationDate")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LoginFailedInfoDto").append(')') }

  override fun fromJson(reader: JsonReader): LoginFailedInfoDto {
    var reason: LoginFailedReasonDto? = null
    var canReregister: Boolean? = null
    var reactivationDate: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reason = loginFailedReasonDtoAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "reason", "reason", reader)
        1 -> canReregister = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "canReregister", "can_reregister", reader)
        2 -> reactivationDate = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so unknown
          // fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginFailedInfoDto(
        reason = reason ?: throw JsonErrors.missingProperty("reason", "reason", reader),
        canReregister = canReregister ?: throw JsonErrors.missingProperty("canReregister",
            "can_reregister", reader),
        reactivationDate = reactivationDate
    )
  }

  override fun toJson(writer: JsonWriter, value: LoginFailedInfoDto?) {
    if (value == null) {
      // The parameter is nullable only to fit the JsonAdapter signature. A null here throws, and
      // callers who need null support must use nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason")
    loginFailedReasonDtoAdapter.toJson(writer, value.reason)
    writer.name("can_reregister")
    booleanAdapter.toJson(writer, value.canReregister)
    writer.name("reactivation_date")
    nullableDateAdapter.toJson(writer, value.reactivationDate)
    writer.endObject()
  }
}
