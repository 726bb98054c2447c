/*
 * Converts between RewardDto and a JSON object holding "type" and "amount", using a separate Moshi
 * adapter for each field. fromJson walks the object's keys and stores each value in a nullable
 * local. It skips unknown keys and builds the DTO once endObject has been reached. An explicit
 * null throws at its key, and a missing key throws after the object has been read. toJson writes
 * "type" and then "amount", and rejects a null DTO.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors
import app.zenvaza.dto.RewardType

public class RewardDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RewardDto>() {
  /**
   * The positions in this list are the indices that selectName returns: 0 for type and 1 for
   * amount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "amount")

  /**
   * RewardType is converted by whatever adapter the Moshi instance supplies for it.
   */
  private val typeAdapter: JsonAdapter<RewardType> = moshi.adapter(RewardType::class.java,
      emptySet(), "type")

  private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "amount")

  public override fun fromJson(reader: JsonReader): RewardDto {
    var type: RewardType? = null
    // Like type, this stays null until its key is read, which marks the key as missing.
    var amount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the key is repeated, the last value wins, and a null throws immediately.
          type = typeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          amount = amountAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("amount",
              "amount", reader)
        }
        -1 -> {
          // Names outside options yield -1, and the name and its whole value are discarded.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after endObject, so {"type":X} reads to the end and then fails on the
    // missing "amount".
    return RewardDto(
      type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
      amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: RewardDto?) {
    // Null values are only written when this adapter is wrapped in nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RewardDto").append(')')
  }
}
