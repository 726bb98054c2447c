/*
 * Converts LeaderboardLastKnownPositionDto to and from a four-key JSON object. fromJson collects
 * each known key into a nullable local and skips unknown ones, then builds the DTO. A missing or
 * JSON-null value for any of the three required keys throws, while expired_time may be absent or
 * null. toJson writes all four keys in a fixed order.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class LeaderboardLastKnownPositionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LeaderboardLastKnownPositionDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("is_up_arrow_visible",
      "position",
      "is_down_arrow_visible",
      "expired_time")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "isUpArrowVisible")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "position")

  /**
   * The boxed Long type lets a JSON null decode to null, matching the nullable expiredTime.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "expiredTime")

  override fun fromJson(reader: JsonReader): LeaderboardLastKnownPositionDto {
    var isUpArrowVisible: Boolean? = null
    var position: Int? = null
    var isDownArrowVisible: Boolean? = null
    var expiredTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key throws at once, naming both the Kotlin property and the
        // JSON key.
        0 -> {
          isUpArrowVisible = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isUpArrowVisible", "is_up_arrow_visible",
              reader)
        }

        1 -> {
          position = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("position", "position", reader)
        }

        2 -> {
          isDownArrowVisible = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isDownArrowVisible",
              "is_down_arrow_visible", reader)
        }

        3 -> {
          // No null check here, so an explicit null simply stays null.
          expiredTime = longAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key never seen throws here; a missing expired_time leaves null. If a key repeats,
    // its last value is used.
    return LeaderboardLastKnownPositionDto(
        isUpArrowVisible = isUpArrowVisible ?: throw JsonErrors.missingProperty("isUpArrowVisible",
            "is_up_arrow_visible", reader),
        position = position ?: throw JsonErrors.missingProperty("position", "position", reader),
        isDownArrowVisible = isDownArrowVisible ?: throw JsonErrors.missingProperty("isDownArrowVisible",
            "is_down_arrow_visible", reader),
        expiredTime = expiredTime,
        )
  }

  override fun toJson(writer: JsonWriter, value_: LeaderboardLastKnownPositionDto?) {
    // A null DTO throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_up_arrow_visible")
    booleanAdapter.toJson(writer, value_.isUpArrowVisible)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("is_down_arrow_visible")
    booleanAdapter.toJson(writer, value_.isDownArrowVisible)
    writer.name("expired_time")
    longAdapter.toJson(writer, value_.expiredTime)
    writer.endObject()
  }

  /**
   * 53 is the result's length: 21 prefix characters, 31 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("LeaderboardLastKnownPositionDto").append(')')
  }
}
