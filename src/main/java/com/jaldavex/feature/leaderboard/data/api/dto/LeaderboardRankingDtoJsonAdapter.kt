/*
 * Reads and writes a page of leaderboard entries. fromJson requires a non-null "rankings" array,
 * treats "next_page" as optional, skips any other key and validates only after endObject. writeDto
 * writes both keys in that order. Each list element is parsed by the Moshi adapter for
 * LeaderboardRankDto, so an error in any one entry propagates and fails the whole page.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import jsonutil.JsonErrors

public class LeaderboardRankingDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeaderboardRankingDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rankings", "next_page")

  /**
   * The list type is built at runtime, and its element adapter is resolved through Moshi rather
   * than constructed here.
   */
  private val ranksAdapter: JsonAdapter<List<LeaderboardRankDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      LeaderboardRankDto::class.java), emptySet(), "ranks")

  private val nextPageNumberAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "nextPageNumber")

  /**
   * 43 = 21 for the prefix + 21 for "LeaderboardRankingDto" + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LeaderboardRankingDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): LeaderboardRankingDto {
    var ranks: List<LeaderboardRankDto>? = null
    var nextPageNumber: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val ranksValue = ranksAdapter.fromJson(reader)
            if (ranksValue == null) {
              throw JsonErrors.unexpectedNull("ranks", "rankings", reader)
            }
            ranks = ranksValue
        }
        1 -> nextPageNumber = nextPageNumberAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty "rankings" array is accepted; only a missing key or a JSON null fails.
    return LeaderboardRankingDto(
        ranks = ranks ?: throw JsonErrors.missingProperty("ranks", "rankings", reader),
        nextPageNumber = nextPageNumber
    )
  }

  override fun toJson(writer: JsonWriter, value: LeaderboardRankingDto?): Unit = writeDto(writer,
      value)

  public fun writeDto(writer: JsonWriter, value: LeaderboardRankingDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rankings")
    ranksAdapter.toJson(writer, value.ranks)
    writer.name("next_page")
    nextPageNumberAdapter.toJson(writer, value.nextPageNumber)
    writer.endObject()
  }
}
