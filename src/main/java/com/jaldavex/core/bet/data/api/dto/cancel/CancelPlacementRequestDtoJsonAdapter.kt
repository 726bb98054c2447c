/*
 * Converts CancelPlacementRequestDto to and from a JSON object that holds only betId. fromJson
 * skips unknown keys and fails when betId is null or absent, so every DTO it builds has a non-null
 * id. writeDto writes that one key.
 */
package com.jaldavex.core.bet.data.api.dto.cancel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class CancelPlacementRequestDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<CancelPlacementRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("betId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "betId")

    public override fun toJson(writer: JsonWriter, value: CancelPlacementRequestDto?) {
        writeDto(writer, value)
    }

    public override fun fromJson(reader: JsonReader): CancelPlacementRequestDto {
        var betId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here at once, while an absent key is reported only after
                    // endObject; a repeated betId keeps the last value.
                    betId = stringAdapter.fromJson(reader) ?:
                            throw JsonErrors.unexpectedNull("betId", "betId", reader)
                }
            }
        }
        reader.endObject()
        return CancelPlacementRequestDto(betId ?: throw JsonErrors.missingProperty("betId",
                "betId", reader))
    }

    /**
     * Throws for a null DTO rather than writing JSON null.
     */
    public fun writeDto(writer: JsonWriter, value: CancelPlacementRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("betId")
        stringAdapter.toJson(writer, value.betId)
        writer.endObject()
    }

    /**
     * The capacity of 47 is exactly 21 prefix characters plus 25 for the name plus the
     * parenthesis.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CancelPlacementRequestDto").append(')')
    }
}
