/*
 * Maps NationalityDto to a JSON object in which the key wording feeds countryName and country_code
 * feeds countryCode, rejecting null or missing values for both. fromJson accepts the keys in any
 * order and skips others. toJson writes wording, then country_code.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class NationalityDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NationalityDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("wording", "country_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "countryName"
    )

    override fun fromJson(reader: JsonReader): NationalityDto {
        var countryName: String? = null
        var countryCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"country_code":"X","extra":1,"wording":"Y"} reaches branch 1, then -1,
            // then 0, giving countryName Y and countryCode X.
            when (reader.selectName(options)) {
                0 -> countryName = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "countryName", "wording", reader
                )
                1 -> countryCode = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "countryCode", "country_code", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing wording is reported before a missing country_code because the named arguments
        // are evaluated in order.
        return NationalityDto(countryName = countryName ?: throw
            JsonErrors.missingProperty("countryName", "wording", reader),
            countryCode = countryCode ?: throw
            JsonErrors.missingProperty("countryCode",
                "country_code", reader))
    }

    override fun toJson(writer: JsonWriter, value_: NationalityDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wording")
        stringAdapter.toJson(writer, value_.countryName)
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.endObject()
    }

    /**
     * The capacity of 36 is the exact text length: 21 for the prefix, 14 for NationalityDto and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NationalityDto").append(')')
    }
}
