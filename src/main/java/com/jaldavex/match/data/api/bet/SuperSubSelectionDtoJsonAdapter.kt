/*
 * Converts SuperSubSelectionDto to and from a JSON object with the string keys status and mode.
 * fromJson reads pairs until the object ends, skipping names not in options. It constructs the DTO
 * only after endObject, so both keys must appear with non-null values. toJson needs a non-null DTO
 * and writes status before mode.
 */
package com.jaldavex.match.data.api.bet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SuperSubSelectionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SuperSubSelectionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "mode")

    /**
     * One String adapter decodes and encodes both status and mode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    override fun fromJson( reader: JsonReader): SuperSubSelectionDto {
         var status: String? = null
        var mode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> status = this.stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("status", "status", reader)

                // A JSON null for mode throws unexpectedNull at once, whereas a missing mode key
                // is reported by missingProperty after the loop.
                1 -> mode = this.stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("mode", "mode", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both locals are checked only here, so key order in the input does not matter, and a
        // duplicated key keeps its last value.
        return  SuperSubSelectionDto(
            status = status ?: throw missingProperty("status", "status", reader),
            mode = mode ?: throw missingProperty("mode", "mode", reader)
        )
    }

    override fun toJson( writer: JsonWriter,  value: SuperSubSelectionDto?) {
        @Suppress("NAME_SHADOWING") val value_ = value ?:
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("mode")
        this.stringAdapter.toJson(writer, value_.mode)
        writer.endObject()
    }

    /**
     * Capacity 42 fits GeneratedJsonAdapter(SuperSubSelectionDto) exactly: 21 + 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SuperSubSelectionDto").append(')')
    }
}
