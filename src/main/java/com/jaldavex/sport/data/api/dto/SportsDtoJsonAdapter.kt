/*
 * Converts SportsDto to and from JSON with Moshi, handing each of its two required lists to a list
 * adapter built for that element type. fromJson accepts the keys in any order and skips unknown
 * ones. It rejects an explicit null as soon as it is read, and after the object closes it rejects
 * a missing key; only then is the data class built. toJson refuses a null root value and writes
 * both keys in a fixed order.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

internal class SportsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SportsDto>() {
  /**
   * selectName returns 0 for "sports" and 1 for "pinnedSportsCompetitions", matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "sports",
    "pinnedSportsCompetitions",
  )

  private val sportsAdapter: JsonAdapter<List<SportDto>> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, SportDto::class.java),
      emptySet(),
      "sports",
    )

  private val pinnedSportsCompetitionsAdapter:
    JsonAdapter<List<PinnedCompetitionDto>> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        PinnedCompetitionDto::class.java,
      ),
      emptySet(),
      "pinnedSportsCompetitions",
    )

  override fun fromJson(reader: JsonReader): SportsDto {
    reader.beginObject()
    var sports: List<SportDto>? = null
    var pinnedSportsCompetitions: List<PinnedCompetitionDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sports = sportsAdapter.fromJson(reader)
          if (sports == null) {
            throw JsonErrors.unexpectedNull("sports", "sports", reader)
          }
        }
        1 -> {
          pinnedSportsCompetitions =
            pinnedSportsCompetitionsAdapter.fromJson(reader)
          if (pinnedSportsCompetitions == null) {
            throw JsonErrors.unexpectedNull(
              "pinnedSportsCompetitions",
              "pinnedSportsCompetitions",
              reader,
            )
          }
        }
        -1 -> {
          // For an unknown key, the name and its value are both dropped so that extra fields do
          // not fail the decode.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after every key has been read; a key that never appeared leaves its local null
    // and fails here with missingProperty.
    if (sports == null) {
      throw JsonErrors.missingProperty("sports", "sports", reader)
    }
    if (pinnedSportsCompetitions == null) {
      throw JsonErrors.missingProperty(
        "pinnedSportsCompetitions",
        "pinnedSportsCompetitions",
        reader,
      )
    }
    return SportsDto(sports, pinnedSportsCompetitions)
  }

  override fun toJson(writer: JsonWriter, value_: SportsDto?) {
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("sports")
    sportsAdapter.toJson(writer, value_.sports)
    writer.name("pinnedSportsCompetitions")
    pinnedSportsCompetitionsAdapter.toJson(
      writer,
      value_.pinnedSportsCompetitions,
    )
    writer.endObject()
  }

  override fun toString(): String =
    buildString(31) {
      append("GeneratedJsonAdapter(").append("SportsDto").append(')')
    }
}
