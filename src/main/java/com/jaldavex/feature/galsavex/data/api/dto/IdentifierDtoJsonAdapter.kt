/*
 * Converts IdentifierDto to and from JSON using Moshi streaming calls. fromJson matches each key
 * against a fixed option list and hands the value to a String or Boolean adapter obtained from the
 * Moshi instance. It builds the DTO only after the object closes. toJson writes both fields back
 * in a fixed order.
 */
package com.jaldavex.feature.galsavex.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class IdentifierDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdentifierDto>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so this
     * order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "isLive")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isLive")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("IdentifierDto").append(')')
        }

    override fun fromJson(reader: JsonReader): IdentifierDto {
        var id: String? = null
        var isLive: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a JSON null fails at once as an unexpected null.
                    // A key that is absent fails after the loop as a missing property.
                    id = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    isLive = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isLive", "isLive", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins, because each branch simply reassigns
        // its local.
        return IdentifierDto(
            id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
            isLive = isLive ?: throw JsonErrors.missingProperty("isLive", "isLive", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IdentifierDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("isLive")
        booleanAdapter.toJson(writer, value_.isLive)
        writer.endObject()
    }
}
