/*
 * Reads and writes CancelErrorInfoDto as a JSON object whose single key, type, is delegated to a
 * Moshi adapter for the error type. Unknown keys are skipped, and no key is required.
 */
package com.jaldavex.core.bet.data.api.dto.cancel

import app.bet.BetCancellationError as CancelErrorType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CancelErrorInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CancelErrorInfoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")
    private val typeAdapter: JsonAdapter<CancelErrorType> = moshi.adapter(CancelErrorType::class.java,
            emptySet(), "type")

    public override fun toJson(writer: JsonWriter, value: CancelErrorInfoDto?) {
        writeDto(writer, value)
    }

    public override fun fromJson(reader: JsonReader): CancelErrorInfoDto {
        var type: CancelErrorType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check, so a JSON null or an absent key both leave type null,
                // and a repeated key keeps the last value.
                0 -> type = typeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CancelErrorInfoDto(type)
    }

    /**
     * A null DTO throws instead of producing JSON null, while a null type inside it is passed to
     * typeAdapter as it is.
     */
    public fun writeDto(writer: JsonWriter, value: CancelErrorInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * The capacity of 40 is exact: 21 characters of prefix, 18 for the name and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CancelErrorInfoDto").append(')')
    }
}
