/*
 * Converts BalanceDto to and from JSON with Moshi, and all three properties are required and
 * non-null. fromJson reads keys into nullable locals and throws at once on an explicit JSON null;
 * after the object closes, it throws for any key that never appeared, while unknown keys are
 * skipped.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BalanceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceDto>() {
  /**
   * The order must match the when branches in fromJson, because selectName yields the matched
   * position, or -1 for an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("name", "currency", "balance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
      "name")

  /**
   * In Kotlin, Double::class.java is the primitive double type, unlike the boxed javaObjectType
   * used for nullable fields.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, kotlin.collections.emptySet(),
      "balance")

  override fun toString(): String = "GeneratedJsonAdapter(" + "BalanceDto" + ")"

  override fun fromJson(reader: JsonReader): BalanceDto {
    var name: String? = null
    var currency: String? = null
    var balance: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          // This check catches a key that is present but holds null, so the error is raised while
          // reading that key.
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }

        1 -> {
          currency = stringAdapter.fromJson(reader)
          if (currency == null) {
            throw Util.unexpectedNull("currency", "currency",
                reader)
          }
        }

        2 -> {
          balance = doubleAdapter.fromJson(reader)
          if (balance == null) {
            throw Util.unexpectedNull("balance", "balance",
                reader)
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here can only mean the key was absent, because explicit nulls
    // already threw. A duplicate key simply overwrites the earlier value.
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (currency == null) {
      throw Util.missingProperty("currency", "currency", reader)
    }
    if (balance == null) {
      throw Util.missingProperty("balance", "balance", reader)
    }
    return BalanceDto(
        name = name,
        currency = currency,
        balance = balance
    )
  }

  /**
   * Writes the three keys in a fixed order, and since the properties are non-null, every key gets
   * a value.
   */
  override fun toJson(writer: JsonWriter, value: BalanceDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("balance")
    doubleAdapter.toJson(writer, value.balance)
    writer.endObject()
  }
}
