/*
 * Converts CurrencyDto to and from a JSON object with one required string key, "label", using
 * Moshi's JsonReader and JsonWriter directly. fromJson reads the object key by key, ignores
 * unknown keys, and fails if label is null or absent. toJson writes the same key back.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class CurrencyDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrencyDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "label"
    )

    override fun fromJson(reader: JsonReader): CurrencyDto {
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the only entry in options, so a repeated label key overwrites the
                // earlier value.
                0 -> label = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "label", "label", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CurrencyDto(label ?: throw JsonErrors.missingProperty("label", "label", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CurrencyDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    /**
     * The capacity of 33 is the exact length: 21 characters of prefix, 11 for CurrencyDto and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CurrencyDto").append(')')
    }
}
