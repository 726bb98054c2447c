/*
 * Reads and writes a SwipeMatchDto as a JSON object with a numeric "id" and a string "name". Both
 * keys are required and may not be null, any other keys are skipped with their values, and output
 * always lists id before name.
 */
package com.jaldavex.match.data.api.event.v5.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwipeMatchDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwipeMatchDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): SwipeMatchDto {
        var id: Long? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are found only here, after the whole object has been read.
        return SwipeMatchDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SwipeMatchDto?) {
        // Null input is rejected, so callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 35 is the exact length of the result: 21 characters of prefix, 13 of class
        // name and the closing parenthesis.
        return (StringBuilder(35)).append("GeneratedJsonAdapter(").append("SwipeMatchDto").append(')')
            .toString()
    }
}
