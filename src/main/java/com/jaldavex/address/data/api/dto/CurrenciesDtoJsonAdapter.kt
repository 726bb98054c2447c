/*
 * Converts CurrenciesDto to and from JSON, delegating the currencies array to a list adapter and
 * default_currency to a single CurrencyDto adapter. Values arrive in nullable locals, explicit
 * nulls throw at once, and absent keys throw once the object has been fully read.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import jsonutil.JsonErrors

class CurrenciesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CurrenciesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currencies",
      "default_currency")

  private val currenciesAdapter: JsonAdapter<List<CurrencyDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CurrencyDto::class.java),
      emptySet(), "currencies")

  private val defaultCurrencyAdapter: JsonAdapter<CurrencyDto> =
      moshi.adapter(CurrencyDto::class.java, emptySet(), "defaultCurrency")

  override fun fromJson(reader: JsonReader): CurrenciesDto {
    var currencies: List<CurrencyDto>? = null
    var defaultCurrency: CurrencyDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Matching is by name, not position, so {"default_currency":{...},"currencies":[...]} still
      // fills both locals even though options lists currencies first.
      when (reader.selectName(options)) {
        0 -> currencies = currenciesAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "currencies", "currencies", reader)
        1 -> defaultCurrency = defaultCurrencyAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("defaultCurrency", "default_currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // currencies is checked before defaultCurrency, so when both are missing the error names
    // currencies.
    return CurrenciesDto(currencies ?: throw JsonErrors.missingProperty("currencies",
        "currencies", reader), defaultCurrency ?: throw JsonErrors.missingProperty(
        "defaultCurrency", "default_currency", reader))
  }

  override fun toJson(writer: JsonWriter, value_: CurrenciesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currencies")
    currenciesAdapter.toJson(writer, value_.currencies)
    writer.name("default_currency")
    defaultCurrencyAdapter.toJson(writer, value_.defaultCurrency)
    writer.endObject()
  }

  /**
   * Capacity 35 equals the length of the appended text: 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("CurrenciesDto").append(')')
  }
}
