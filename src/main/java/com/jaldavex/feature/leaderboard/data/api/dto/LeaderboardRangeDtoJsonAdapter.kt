/*
 * Converts LeaderboardRangeDto to and from a JSON object with two required integer keys, "from"
 * and "to". fromJson reads the keys in any order into local slots and skips unknown keys. It
 * builds the DTO only after the closing brace, so a missing or null key fails with an error from
 * JsonErrors. toJson hands off to writeDto, which always writes both keys in a fixed order.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonErrors

public class LeaderboardRangeDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeaderboardRangeDto>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for
   * "from", 1 for "to" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "from")

  /**
   * The capacity of 41 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 19 for "LeaderboardRangeDto" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LeaderboardRangeDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): LeaderboardRangeDto {
    var from: Int? = null
    var to: Int? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one, because each branch
    // simply reassigns its slot.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val fromValue = intAdapter.fromJson(reader)
            if (fromValue == null) {
              throw JsonErrors.unexpectedNull("from", "from", reader)
            }
            from = fromValue
        }
        1 -> {
            val toValue = intAdapter.fromJson(reader)
            if (toValue == null) {
              throw JsonErrors.unexpectedNull("to", "to", reader)
            }
            to = toValue
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LeaderboardRangeDto(
        from = from ?: throw JsonErrors.missingProperty("from", "from", reader),
        to = to ?: throw JsonErrors.missingProperty("to", "to", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LeaderboardRangeDto?): Unit = writeDto(writer,
      value)

  public fun writeDto(writer: JsonWriter, value: LeaderboardRangeDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    intAdapter.toJson(writer, value.from)
    writer.name("to")
    intAdapter.toJson(writer, value.to)
    writer.endObject()
  }
}
