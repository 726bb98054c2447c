/*
 * Converts TownDto to and from a JSON object with the required string keys name and zipcode,
 * reading the keys in any order and skipping unknown ones. Each field sits in a nullable local
 * until endObject, after which a missing key throws missingProperty. A JSON null value throws
 * unexpectedNull at the point where it is read.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class TownDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TownDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "zipcode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): TownDto {
        var name: String? = null
        var zipCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "name", "name", reader)
                // The JSON key is zipcode in lower case while the property is zipCode, and both
                // spellings are passed to the error helpers.
                1 -> zipCode = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "zipCode", "zipcode", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TownDto(
            name = name ?: throw JsonErrors.missingProperty("name", "name", reader),
            zipCode = zipCode ?: throw JsonErrors.missingProperty("zipCode", "zipcode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TownDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("zipcode")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.endObject()
    }

    /**
     * The capacity of 29 is the exact length: 21 prefix characters, 7 for TownDto and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("TownDto").append(')')
    }
}
