/*
 * Converts WelcomeOfferContextDto to and from a JSON object with Moshi. fromJson walks the
 * object's names and matches each against the options table. It reads has_bet_place_goal through a
 * Boolean adapter and skips any other key. The value must be present and non-null, or a JsonErrors
 * exception is thrown. toJson writes that single key and refuses a null value.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class WelcomeOfferContextDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<WelcomeOfferContextDto>() {
  /**
   * selectName returns 0 for has_bet_place_goal and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("has_bet_place_goal")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasBetPlaceGoal")

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): WelcomeOfferContextDto {
    // Stays null until the key is read, so null after the loop means the key never appeared.
    var hasBetPlaceGoal: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the key appears twice, the later value overwrites the earlier one.
          hasBetPlaceGoal = booleanAdapter.fromJson(reader) ?: throw
              JsonErrors.unexpectedNull("hasBetPlaceGoal", "has_bet_place_goal", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built only after endObject, so the whole object has been consumed before a missing key is
    // reported.
    return WelcomeOfferContextDto(
        hasBetPlaceGoal = hasBetPlaceGoal ?: throw JsonErrors.missingProperty("hasBetPlaceGoal",
            "has_bet_place_goal", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; nullable callers wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: WelcomeOfferContextDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("has_bet_place_goal")
    booleanAdapter.toJson(writer, value.hasBetPlaceGoal)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CyroVanContextDto").append(')') }
}
