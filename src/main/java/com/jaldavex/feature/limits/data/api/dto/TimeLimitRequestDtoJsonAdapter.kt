/*
 * Converts TimeLimitRequestDto to and from a JSON object with the keys "frequency", "universe" and
 * "time", handing each value to a Moshi adapter looked up once at construction. fromJson reads the
 * keys in any order into local nullable variables and then builds the DTO, failing if frequency or
 * time is null or absent. toJson writes all three keys in a fixed order.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonErrors

import limits.LimitFrequency
import limits.LimitUniverse

class TimeLimitRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimeLimitRequestDto>() {
  /**
   * The index of each name here is the branch number in fromJson (0 frequency, 1 universe, 2
   * time), so reordering these names sends values to the wrong adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("frequency",
      "universe", "time")

  private val frequencyAdapter: JsonAdapter<LimitFrequency> =
      moshi.adapter(LimitFrequency::class.java, emptySet(), "frequency")

  /**
   * The type is nullable, so a JSON null or a missing universe is accepted and simply stays null.
   */
  private val universeAdapter: JsonAdapter<LimitUniverse?> =
      moshi.adapter(LimitUniverse::class.java, emptySet(), "universe")

  private val timeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "time")

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("TimeLimitRequestDto").append(')')
  }

  override fun fromJson(reader: JsonReader): TimeLimitRequestDto {
    var frequency: LimitFrequency? = null
    var universe: LimitUniverse? = null
    var time: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not listed in options, which leads to the skip branch.
      when (reader.selectName(options)) {
        // An explicit JSON null for frequency fails at once, and the error names both the property
        // and the key.
        0 -> frequency = frequencyAdapter.fromJson(reader)
            ?: throw JsonErrors.unexpectedNull("frequency", "frequency", reader)
        1 -> universe = universeAdapter.fromJson(reader)
        2 -> time = timeAdapter.fromJson(reader)
            ?: throw JsonErrors.unexpectedNull("time", "time", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When a key repeats, the last value wins because each branch overwrites its variable. A key
    // that never appeared is still null here and raises missingProperty; for example,
    // {"frequency":…,"universe":null} fails on time.
    return TimeLimitRequestDto(
        frequency = frequency
            ?: throw JsonErrors.missingProperty("frequency", "frequency", reader),
        universe = universe,
        time = time ?: throw JsonErrors.missingProperty("time", "time", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimeLimitRequestDto?) {
    // Only a top-level null is rejected here; a null universe inside the object is passed on to
    // universeAdapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("frequency")
    frequencyAdapter.toJson(writer, value_.frequency)
    writer.name("universe")
    universeAdapter.toJson(writer, value_.universe)
    writer.name("time")
    timeAdapter.toJson(writer, value_.time)
    writer.endObject()
  }
}
