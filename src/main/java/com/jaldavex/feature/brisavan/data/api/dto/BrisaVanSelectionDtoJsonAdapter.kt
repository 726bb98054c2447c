/*
 * Converts BrisaVanSelectionDto to and from a JSON object, matching keys through a prebuilt
 * options table. Reading stores each field in a nullable local and builds the DTO only after the
 * object closes, so input key order does not matter and unknown keys are skipped. Writing emits
 * the three keys in a fixed order through one shared String adapter.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonErrors

internal class BrisaVanSelectionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrisaVanSelectionDto>() {
  /**
   * Index 0, 1 and 2 here must match the when branches in fromJson; reordering one without the
   * other assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "selection_id",
      "match_id",
      "market_id",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "selectionId")

  override fun toString(): String = "GeneratedJsonAdapter(${"BrisaVanSelectionDto"})"

  override fun fromJson(reader: JsonReader): BrisaVanSelectionDto {
    var selectionId: String? = null
    var matchId: String? = null
    var marketId: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, while a key that never appears is caught later as
        // a missing property.
        0 -> selectionId = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("selectionId", "selection_id", reader)

        1 -> matchId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("matchId",
            "match_id", reader)

        2 -> marketId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("marketId",
            "market_id", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrisaVanSelectionDto(
        selectionId = selectionId ?: throw JsonErrors.missingProperty("selectionId", "selection_id", reader),
        matchId = matchId ?: throw JsonErrors.missingProperty("matchId", "match_id", reader),
        marketId = marketId ?: throw JsonErrors.missingProperty("marketId", "market_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BrisaVanSelectionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selection_id")
    stringAdapter.toJson(writer, value_.selectionId)
    writer.name("match_id")
    stringAdapter.toJson(writer, value_.matchId)
    writer.name("market_id")
    stringAdapter.toJson(writer, value_.marketId)
    writer.endObject()
  }
}
