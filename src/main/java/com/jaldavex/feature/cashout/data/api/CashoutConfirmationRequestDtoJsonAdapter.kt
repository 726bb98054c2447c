/*
 * Reads and writes CashoutConfirmationRequestDto as a JSON object with the single key
 * cashout_confirmation, passing the boolean itself to an adapter obtained from Moshi.
 */
package com.jaldavex.feature.cashout.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CashoutConfirmationRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CashoutConfirmationRequestDto>() {
  /**
   * selectName returns index 0 for this key and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cashout_confirmation")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "cashoutConfirmation")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CashoutConfirmationRequestDto").append(')') }

  public override fun fromJson(reader: JsonReader): CashoutConfirmationRequestDto {
    // Kept nullable so that a missing key can be told apart from false after the loop.
    var cashoutConfirmation: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once instead of reaching the missing-property check.
        0 -> cashoutConfirmation = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cashoutConfirmation", "cashout_confirmation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Parsing fails here if the key never appeared; a repeated key overwrites the earlier value,
    // so the last one wins.
    return CashoutConfirmationRequestDto(
        cashoutConfirmation = cashoutConfirmation ?: throw
            Util.missingProperty("cashoutConfirmation", "cashout_confirmation", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CashoutConfirmationRequestDto?) {
    // Null is refused, so callers that need to write null must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cashout_confirmation")
    booleanAdapter.toJson(writer, value_.cashoutConfirmation)
    writer.endObject()
  }
}
