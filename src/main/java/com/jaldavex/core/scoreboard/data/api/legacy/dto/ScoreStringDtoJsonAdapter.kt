/*
 * Converts JSON objects to and from ScoreStringDto with Moshi, sharing one String adapter between
 * both contestant fields. fromJson matches each name against a fixed option list, keeps the last
 * value seen for each known key and skips the rest. It constructs the DTO only after endObject, so
 * a missing field is reported only once the whole object has been consumed. toJson rejects a null
 * value and writes contestant1 before contestant2.
 */
package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class ScoreStringDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ScoreStringDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contestant1", "contestant2")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "contestant1")

    override fun fromJson(reader: JsonReader): ScoreStringDto {
        var contestant1: String? = null
        var contestant2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null under a present key fails here as an unexpected null, while a
                    // key left out of the object fails later, after endObject, as a missing
                    // property.
                    contestant1 = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "contestant1",
                        "contestant1",
                        reader,
                    )
                }
                1 -> {
                    contestant2 = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "contestant2",
                        "contestant2",
                        reader,
                    )
                }
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key, so extra fields sent by the server do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ScoreStringDto(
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

    override fun toJson(writer: JsonWriter, value_: ScoreStringDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contestant1")
        stringAdapter.toJson(writer, value_.contestant1)
        writer.name("contestant2")
        stringAdapter.toJson(writer, value_.contestant2)
        writer.endObject()
    }

    /**
     * The capacity of 36 is the exact result length: 21 characters for the prefix, 14 for
     * ScoreStringDto and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ScoreStringDto").append(')')
    }
}
