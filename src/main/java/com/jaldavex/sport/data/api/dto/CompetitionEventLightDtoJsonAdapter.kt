/*
 * Converts CompetitionEventLightDto to and from a JSON object with the keys id and name, using
 * Moshi field adapters obtained once when the adapter is built. fromJson gathers the keys in any
 * order into nullable locals and builds the DTO only after the object is closed, so a required key
 * that is absent or null fails the whole read. toJson forwards to writeDto, which always writes id
 * first and then name.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class CompetitionEventLightDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompetitionEventLightDto>() {
    /**
     * The positions here are the indices that selectName returns: 0 is id, 1 is name, and any
     * other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun toJson(writer: JsonWriter, value: CompetitionEventLightDto?) {
        writeDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): CompetitionEventLightDto {
        var id: Long? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key, such as extra in {"id":5,"extra":1,"name":"A"}, returns -1.
            // selectName leaves that name unread, so it is skipped before its value. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonErrors.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonErrors.unexpectedNull("name", "name", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CompetitionEventLightDto(
            id = id
                ?: throw JsonErrors.missingProperty("id", "id", reader),
            name = name
                ?: throw JsonErrors.missingProperty("name", "name", reader)
        )
    }

    fun writeDto(writer: JsonWriter, value: CompetitionEventLightDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CompetitionEventLightDto)"
}
