/*
 * Converts JSON objects to and from ScoreDto with Moshi, using one Int adapter for both contestant
 * fields. fromJson reads names against a fixed option list, keeps the last value seen for each
 * known key and skips unknown keys. It builds ScoreDto only after the object is closed, so an
 * absent field is reported after the whole object has been read. toJson refuses a null value and
 * writes contestant1 before contestant2.
 */
package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class ScoreDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ScoreDto>() {
    /**
     * The position of each name is what selectName returns and what the when branches in fromJson
     * match on: 0 is contestant1 and 1 is contestant2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contestant1", "contestant2")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "contestant1")

    override fun fromJson(reader: JsonReader): ScoreDto {
        var contestant1: Int? = null
        var contestant2: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1, and both the name and its value are skipped so the reader
            // stays at the next key; a repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    contestant1 = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "contestant1",
                        "contestant1",
                        reader,
                    )
                }
                1 -> {
                    contestant2 = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "contestant2",
                        "contestant2",
                        reader,
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ScoreDto(
            contestant1 = contestant1 ?: throw JsonErrors.missingProperty(
                "contestant1",
                "contestant1",
                reader,
            ),
            contestant2 = contestant2 ?: throw JsonErrors.missingProperty(
                "contestant2",
                "contestant2",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScoreDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contestant1")
        intAdapter.toJson(writer, value_.contestant1)
        writer.name("contestant2")
        intAdapter.toJson(writer, value_.contestant2)
        writer.endObject()
    }

    /**
     * The capacity of 30 is the exact result length: 21 characters for the prefix, 8 for ScoreDto
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ScoreDto").append(')')
    }
}
