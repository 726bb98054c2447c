/*
 * Converts CountriesDto to and from JSON with Moshi, matching the four snake_case keys by index
 * and handing each value to a list adapter or a single-country adapter. fromJson collects fields
 * into nullable locals, rejects explicit nulls at once, and fails after the object closes if any
 * key was absent; toJson writes all four keys in a fixed order.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import jsonutil.JsonErrors

class CountriesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CountriesDto>() {
  /**
   * The position of each name here is the branch number in fromJson's when, so reordering this
   * list means renumbering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "countries",
      "default_country",
      "allowed_countries",
      "default_allowed_country")

  /**
   * Shared by countries and allowed_countries, which both hold a List<CountryDto>; likewise
   * defaultCountryAdapter serves both single-country keys.
   */
  private val countriesAdapter: JsonAdapter<List<CountryDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CountryDto::class.java), emptySet(),
      "countries")

  private val defaultCountryAdapter: JsonAdapter<CountryDto> = moshi.adapter(CountryDto::class.java,
      emptySet(), "defaultCountry")

  override fun fromJson(reader: JsonReader): CountriesDto {
    var countries: List<CountryDto>? = null
    var defaultCountry: CountryDto? = null
    var allowedCountries: List<CountryDto>? = null
    var defaultAllowedCountry: CountryDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index, or -1 for a name not in options; a repeated key
      // simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> countries = countriesAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("countries", "countries", reader)
        1 -> defaultCountry = defaultCountryAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("defaultCountry", "default_country", reader)
        2 -> allowedCountries = countriesAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("allowedCountries", "allowed_countries", reader)
        3 -> defaultAllowedCountry = defaultCountryAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("defaultAllowedCountry", "default_allowed_country", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after the whole object is read, so the first absent key
    // in constructor order is the one reported.
    return CountriesDto(countries ?: throw JsonErrors.missingProperty("countries", "countries",
        reader), defaultCountry ?: throw JsonErrors.missingProperty("defaultCountry",
        "default_country", reader), allowedCountries ?: throw JsonErrors.missingProperty(
        "allowedCountries", "allowed_countries", reader), defaultAllowedCountry ?:
        throw JsonErrors.missingProperty("defaultAllowedCountry", "default_allowed_country",
        reader))
  }

  override fun toJson(writer: JsonWriter, value_: CountriesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countries")
    countriesAdapter.toJson(writer, value_.countries)
    writer.name("default_country")
    defaultCountryAdapter.toJson(writer, value_.defaultCountry)
    writer.name("allowed_countries")
    countriesAdapter.toJson(writer, value_.allowedCountries)
    writer.name("default_allowed_country")
    defaultCountryAdapter.toJson(writer, value_.defaultAllowedCountry)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("CountriesDto").append(')')
  }
}
