/*
 * Converts between RewardDetailsDto and a JSON object with the integer keys "won_amount" and
 * "number_of_winners", using one Int adapter taken from the Moshi instance for both fields.
 * fromJson collects values into two nullable locals while walking the keys, then builds the DTO
 * after endObject. A null value fails at its key, and a missing key fails only after the whole
 * object is read. toJson writes both keys in a fixed order.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

public class RewardDetailsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RewardDetailsDto>() {
  /**
   * Index 0 and index 1 here match the when branches in fromJson, so reordering these names would
   * swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("won_amount", "number_of_winners")

  /**
   * One adapter serves both fields because both are Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "winnings")

  public override fun fromJson(reader: JsonReader): RewardDetailsDto {
    // Each local stays null until its key is read, which is how a missing key is detected at the
    // end.
    var winnings: Int? = null
    var winnerCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here. If a key appears twice, the later value overwrites the
          // earlier one.
          winnings = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("winnings",
              "won_amount", reader)
        }
        1 -> {
          winnerCount = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("winnerCount",
              "number_of_winners", reader)
        }
        -1 -> {
          // Unknown keys are skipped, so {"won_amount":5,"number_of_winners":2,"x":1} still gives
          // winnings 5 and winnerCount 2.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RewardDetailsDto(
      winnings = winnings ?: throw JsonErrors.missingProperty("winnings", "won_amount", reader),
      winnerCount = winnerCount ?: throw JsonErrors.missingProperty("winnerCount",
          "number_of_winners", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: RewardDetailsDto?) {
    if (value == null) {
      // This adapter rejects null, so callers must use nullSafe() to write a nullable value.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("won_amount")
    intAdapter.toJson(writer, value.winnings)
    writer.name("number_of_winners")
    intAdapter.toJson(writer, value.winnerCount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RewardDetailsDto").append(')')
  }
}
