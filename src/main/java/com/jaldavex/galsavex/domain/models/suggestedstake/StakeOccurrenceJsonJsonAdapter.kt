/*
 * Converts StakeOccurrenceJson to and from a JSON object, handing each field to Moshi's own Double
 * and Int adapters. Reading walks the object's names once, keeps each recognised value in a
 * nullable local and builds the data class only after the object closes, so key order does not
 * matter. Writing emits both keys in a fixed order.
 */
package com.jaldavex.galsavex.domain.models.suggestedstake

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class StakeOccurrenceJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StakeOccurrenceJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("stake", "occurrence")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "stake")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "occurrence")

  override fun fromJson(reader: JsonReader): StakeOccurrenceJson {
    var stake: Double? = null
    var occurrence: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 for any other name; for example
      // 'occurrence' gives 1.
      when (reader.selectName(options)) {
        0 -> stake = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("stake",
            "stake", reader)
        1 -> occurrence = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "occurrence", "occurrence", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which is reported here as a missing
    // property rather than as an explicit null.
    return StakeOccurrenceJson(
        stake = stake ?: throw JsonErrors.missingProperty("stake", "stake", reader),
        occurrence = occurrence ?: throw JsonErrors.missingProperty("occurrence", "occurrence",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StakeOccurrenceJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stake")
    doubleAdapter.toJson(writer, value.stake)
    writer.name("occurrence")
    intAdapter.toJson(writer, value.occurrence)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(StakeOccurrenceJson)"
}
