/*
 * Converts MyCombiErrorDto to and from a JSON object with keys errorCode and errorMessage.
 * fromJson reads each value into a local. A repeated key keeps its last value, and unknown keys
 * are skipped. The DTO is built only after endObject, so a missing errorCode is found at the end.
 * toJson writes both keys in a fixed order through adapters taken from Moshi at construction.
 */
package com.jaldavex.feature.galsavex.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class MyCombiErrorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MyCombiErrorDto>() {
  /**
   * selectName returns the index of the key in this list, so the when branches below depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "errorMessage")

  private val errorCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorCode")

  private val errorMessageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorMessage")

  override fun toString(): String = ("GeneratedJsonAdapter(" + "MyCombiErrorDto" + ")")

  override fun fromJson(reader: JsonReader): MyCombiErrorDto {
    var errorCode: Int? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errorCode = errorCodeAdapter.fromJson(reader)
          // An explicit JSON null fails here, while an absent key fails only at the return.
          if (errorCode == null) {
            throw JsonErrors.unexpectedNull("errorCode", "errorCode", reader)
          }
        }
        // errorMessage has no null check, e.g. {"errorCode": 7, "x": 1} yields errorCode 7, skips
        // x and leaves the message null.
        1 -> errorMessage = errorMessageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MyCombiErrorDto(
        errorCode = errorCode ?: throw JsonErrors.missingProperty("errorCode", "errorCode", reader),
        errorMessage = errorMessage
    )
  }

  override fun toJson(writer: JsonWriter, value: MyCombiErrorDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    errorCodeAdapter.toJson(writer, value.errorCode)
    writer.name("errorMessage")
    errorMessageAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }
}
