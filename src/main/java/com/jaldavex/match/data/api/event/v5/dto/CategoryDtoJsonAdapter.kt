/*
 * Reads and writes CategoryDto as a two-key JSON object through Moshi. fromJson fills locals by
 * matching names against the options table, skips unknown keys and builds the DTO after endObject;
 * toJson writes id, then name. Both fields are required, so a null value or a missing key throws.
 */
package com.jaldavex.match.data.api.event.v5.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class CategoryDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryDto>() {
    /**
     * selectName returns 0 for id and 1 for name, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun fromJson(reader: JsonReader): CategoryDto {
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonErrors.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    // A JSON null name is rejected on the spot; only a key that never appears
                    // reaches missingProperty after the loop.
                    if (name == null) {
                        throw JsonErrors.unexpectedNull("name", "name", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoryDto(
                id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
                name = name ?: throw JsonErrors.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }

    /**
     * Capacity 33 equals the 21-character prefix, the 11-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CategoryDto").append(')')
    }
}
