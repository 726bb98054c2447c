/*
 * Reads and writes PromoCheckDto as JSON for Moshi. fromJson walks the object's keys once against
 * the options table and builds the DTO only after the closing brace. A missing or null
 * rewardAmount therefore fails with a Moshi error instead of getting a default.
 */
package com.jaldavex.promocode.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class PromoCheckDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCheckDto>() {
  /**
   * In selectName results, index 0 means rewardAmount and -1 means any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rewardAmount")

  /**
   * Looked up from Moshi once and reused by every fromJson and toJson call.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "rewardAmount")

  public override fun fromJson(reader: JsonReader): PromoCheckDto {
    reader.beginObject()
    var rewardAmount: Double? = null
    // Unknown keys are skipped along with their values, so extra fields do not break parsing. A
    // repeated rewardAmount keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null throws here at once, while an absent key is caught after the loop.
        0 -> rewardAmount = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("rewardAmount",
            "rewardAmount", reader)
      }
    }
    reader.endObject()
    return PromoCheckDto(
      rewardAmount = rewardAmount ?: throw JsonErrors.missingProperty("rewardAmount", "rewardAmount", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PromoCheckDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rewardAmount")
    doubleAdapter.toJson(writer, value_.rewardAmount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PromoCheckDto").append(')')
  }
}
