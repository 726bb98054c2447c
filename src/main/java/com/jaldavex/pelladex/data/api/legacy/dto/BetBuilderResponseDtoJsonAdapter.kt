/*
 * Converts the reply wrapper between JSON and BetBuilderResponseDto, passing the event and error
 * objects to adapters Moshi supplies. fromJson never throws for a missing key, since both fields
 * are optional. Unknown keys are skipped, and the wrapper is built from whatever was read.
 */
package com.jaldavex.pelladex.data.api.legacy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BetBuilderResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetBuilderResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event",
            "error")

    private val eventAdapter: JsonAdapter<BetBuilderEventDto?> =
            moshi.adapter(BetBuilderEventDto::class.java, emptySet(), "event")

    private val errorAdapter: JsonAdapter<BetBuilderErrorDto?> =
            moshi.adapter(BetBuilderErrorDto::class.java, emptySet(), "error")

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PellaDexResponseDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): BetBuilderResponseDto {
        var event: BetBuilderEventDto? = null
        var error: BetBuilderErrorDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent event or error key leaves that field null, so a body with neither key
                // yields a wrapper with both null.
                0 -> event = eventAdapter.fromJson(reader)
                1 -> error = errorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        return BetBuilderResponseDto(event = event, error = error)
    }

    public override fun toJson(writer: JsonWriter, value_: BetBuilderResponseDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always written, null or not; whether a null shows in the output depends on
        // the writer and the nested adapters.
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, value_.event)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
