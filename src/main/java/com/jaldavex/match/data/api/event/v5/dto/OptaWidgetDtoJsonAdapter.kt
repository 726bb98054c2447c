/*
 * Converts OptaWidgetDto to and from a JSON object with three required string keys. fromJson
 * accepts the keys in any order and stores one local per key. It builds the DTO only after
 * endObject, so each missing key is reported by name. toJson writes all three keys in a fixed
 * order.
 */
package com.jaldavex.match.data.api.event.v5.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import jsonutil.JsonErrors

class OptaWidgetDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OptaWidgetDto>() {

  /**
   * The option order fixes the selectName indices: 0 is fixture_id, 1 is competition_id and 2 is
   * tournament_calendar_id.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("fixture_id", "competition_id", "tournament_calendar_id")

  /**
   * Because the three fields share one type, this single String adapter serves all of them,
   * whichever field name was passed in the lookup.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "fixtureId")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): OptaWidgetDto {
    reader.beginObject()

    var fixtureId: String? = null
    var competitionId: String? = null
    var tournamentId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fixtureId = stringAdapter.fromJson(reader)
          if (fixtureId == null) throw JsonErrors.unexpectedNull("fixtureId", "fixture_id", reader)
        }
        1 -> {
          competitionId = stringAdapter.fromJson(reader)
          if (competitionId == null) throw JsonErrors.unexpectedNull("competitionId", "competition_id", reader)
        }
        2 -> {
          tournamentId = stringAdapter.fromJson(reader)
          if (tournamentId == null) throw JsonErrors.unexpectedNull("tournamentId", "tournament_calendar_id", reader)
        }
        -1 -> {
          // For an unknown key such as "venue", both the name and the value are consumed, so the
          // next hasNext call sees the following key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so if fixture_id and competition_id are both absent, the
    // error names fixtureId.
    return OptaWidgetDto(
        fixtureId = fixtureId ?: throw JsonErrors.missingProperty("fixtureId", "fixture_id", reader),
        competitionId = competitionId ?: throw JsonErrors.missingProperty("competitionId", "competition_id", reader),
        tournamentId = tournamentId ?: throw JsonErrors.missingProperty("tournamentId", "tournament_calendar_id", reader),
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: OptaWidgetDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fixture_id"); stringAdapter.toJson(writer, value_.fixtureId)
    writer.name("competition_id"); stringAdapter.toJson(writer, value_.competitionId)
    writer.name("tournament_calendar_id"); stringAdapter.toJson(writer, value_.tournamentId)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("OptaWidgetDto").append(')')
  }
}
