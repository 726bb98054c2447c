/*
 * Reads and writes MyTeamCardDto as a JSON object with a single "id" field, leaving the number
 * itself to Moshi's primitive long adapter.
 */
package com.jaldavex.offer.popular.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MyTeamCardDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyTeamCardDto>() {
    /**
     * selectName returns index 0 for "id" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "id"
    )

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MyTeamCardDto").append(')')
    }

    override fun fromJson(reader: JsonReader): MyTeamCardDto {
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails here instead of counting as absent, and a
                // repeated id key keeps the last value.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MyTeamCardDto(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MyTeamCardDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
