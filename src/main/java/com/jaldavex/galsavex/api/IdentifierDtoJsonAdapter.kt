/*
 * Reads and writes IdentifierDto as a two-key JSON object, id and isLive, using one Moshi delegate
 * per field built at construction.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

internal class IdentifierDtoJsonAdapter(moshi: Moshi) : JsonAdapter<IdentifierDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isLive")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val isLiveAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isLive")

    override fun fromJson(reader: JsonReader): IdentifierDto {
        var id: Long? = null
        var isLive: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in either order. A JSON null for either key throws right away, and
            // an unrecognised key is skipped with its value.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                1 -> isLive = isLiveAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isLive",
                        "isLive", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught only here, after the whole object has been read, so an object
        // with just id fails with an error naming isLive.
        return IdentifierDto(
                id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
                isLive = isLive ?: throw JsonErrors.missingProperty("isLive", "isLive", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IdentifierDto?) {
        // A null DTO is refused with an exception, and writing JSON null needs the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("isLive")
        isLiveAdapter.toJson(writer, value.isLive)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(IdentifierDto)"
    }
}
