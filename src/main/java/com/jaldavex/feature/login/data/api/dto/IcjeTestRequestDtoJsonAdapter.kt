/*
 * Converts IcjeTestRequestDto to and from a JSON object with a single "login" key through the
 * shared String adapter.
 */
package com.jaldavex.feature.login.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

public class IcjeTestRequestDtoJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : JsonAdapter<IcjeTestRequestDto>() {
  /**
   * The capacity of 40 is the exact length: 21 characters for "GeneratedJsonAdapter(", 18 for
   * "IcjeTestRequestDto" and 1 for ")".
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("IcjeTestRequestDto").append(')')
    }

  /**
   * selectName returns 0 for "login" and -1 for any other key, and these numbers are the branches
   * matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("login")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "login")

  /**
   * A null value throws, so null-capable callers must use nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: IcjeTestRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("login")
    stringAdapter.toJson(writer, value_.login)
    writer.endObject()
  }

  /**
   * Unknown keys are skipped. If "login" appears twice, the last value wins. An explicit null
   * throws unexpectedNull, and an absent key throws missingProperty once the object ends.
   */
  public override fun fromJson(reader: JsonReader): IcjeTestRequestDto? {
    var loginPrimitive: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> loginPrimitive = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("login",
            "login", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IcjeTestRequestDto(
        login = loginPrimitive ?: throw Util.missingProperty(
            "login", "login", reader)
    )
  }
}
