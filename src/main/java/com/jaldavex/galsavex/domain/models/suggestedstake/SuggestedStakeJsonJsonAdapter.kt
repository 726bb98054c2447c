/*
 * Reads and writes SuggestedStakeJson, passing the bet type to Moshi's String adapter and the
 * nested array to a list adapter built over whatever adapter Moshi resolves for
 * StakeOccurrenceJson. fromJson collects both fields in any key order, skips unknown keys, and
 * constructs the object only after endObject.
 */
package com.jaldavex.galsavex.domain.models.suggestedstake

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

class SuggestedStakeJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestedStakeJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bet_type", "stakeOccurrences")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "betType")

  /**
   * The parameterized List type makes Moshi parse each element with the StakeOccurrenceJson
   * adapter, so one element missing 'stake' fails the whole read.
   */
  private val listOfStakeOccurrenceJsonAdapter: JsonAdapter<List<StakeOccurrenceJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StakeOccurrenceJson::class.java),
      emptySet(), "content")

  override fun fromJson(reader: JsonReader): SuggestedStakeJson {
    var betType: String? = null
    var content: List<StakeOccurrenceJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> betType = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("betType",
            "bet_type", reader)
        // A JSON null for the list is rejected, while an empty array is accepted and yields an
        // empty list.
        1 -> content = listOfStakeOccurrenceJsonAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("content", "stakeOccurrences", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuggestedStakeJson(
        betType = betType ?: throw JsonErrors.missingProperty("betType", "bet_type", reader),
        content = content ?: throw JsonErrors.missingProperty("content", "stakeOccurrences",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SuggestedStakeJson?) {
    // Null is refused rather than written as JSON null; callers who need that must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bet_type")
    stringAdapter.toJson(writer, value.betType)
    writer.name("stakeOccurrences")
    listOfStakeOccurrenceJsonAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SuggestedStakeJson)"
}
