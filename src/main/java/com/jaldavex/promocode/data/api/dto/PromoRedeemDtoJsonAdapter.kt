/*
 * Reads and writes PromoRedeemDto as JSON for Moshi. fromJson accepts keys in any order, skips
 * unknown ones, and holds values in nullable locals until the object closes. Both fields are
 * required: a null value throws during the loop, and a missing key throws when the DTO is built.
 * toJson writes amount and then type.
 */
package com.jaldavex.promocode.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import promocode.model.PromoRedeemType

public class PromoRedeemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PromoRedeemDto>() {
  /**
   * In selectName results, amount is index 0, type is index 1 and -1 is any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "type")

  private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "amount")

  private val typeAdapter: JsonAdapter<PromoRedeemType> = moshi.adapter(PromoRedeemType::class.java, emptySet(), "type")

  public override fun fromJson(reader: JsonReader): PromoRedeemDto {
    reader.beginObject()
    var amount: Double? = null
    var type: PromoRedeemType? = null
    // When a key appears more than once, the last value read wins, because each match simply
    // overwrites the local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null amount throws here. An object with only a type key gets through the loop and
        // throws at the missing-property check below instead.
        0 -> amount = amountAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("amount", "amount", reader)
        1 -> type = typeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type", reader)
      }
    }
    reader.endObject()
    // The missing-property checks run in argument order, so an object lacking both keys reports
    // amount first.
    return PromoRedeemDto(
      amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
      type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
    )
  }

  /**
   * Writing a null DTO throws instead of emitting JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: PromoRedeemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PromoRedeemDto").append(')')
  }
}
