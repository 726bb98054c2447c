/*
 * Converts a SwipeDataDto to and from a JSON object with the keys "context" and "matches", using
 * Moshi adapters for Int and for a list of SwipeMatchDto. fromJson accepts the keys in any order
 * and builds the object only after the whole object has been read. toJson always writes context
 * before matches.
 */
package com.jaldavex.match.data.api.event.v5.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SwipeDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwipeDataDto>() {

    /**
     * selectName returns index 0 for context and 1 for matches, and the when in fromJson relies on
     * this order, so the names and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("context", "matches")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "context")

    private val matchesAdapter: JsonAdapter<List<SwipeMatchDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SwipeMatchDto::class.java),
        emptySet(),
        "matches"
    )

    override fun fromJson(reader: JsonReader): SwipeDataDto {
        var context: Int? = null
        var matches: List<SwipeMatchDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, and a repeated key overwrites the earlier
                // value.
                0 -> context = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context", "context", reader)
                1 -> matches = matchesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matches", "matches", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are found only here, after endObject, so {"context":1} fails on matches.
        return SwipeDataDto(
            context = context ?: throw Util.missingProperty("context", "context", reader),
            matches = matches ?: throw Util.missingProperty("matches", "matches", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SwipeDataDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("context")
        intAdapter.toJson(writer, value_.context)
        writer.name("matches")
        matchesAdapter.toJson(writer, value_.matches)
        writer.endObject()
    }

    override fun toString(): String {
        return (StringBuilder(34)).append("GeneratedJsonAdapter(").append("SwipeDataDto").append(')')
            .toString()
    }
}
