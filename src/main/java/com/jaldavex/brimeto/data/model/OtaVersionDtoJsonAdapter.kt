/*
 * Converts OtaVersionDto to and from a JSON object whose keys, version and items, are both
 * required. fromJson collects each key by its index in options and skips unknown keys. It builds
 * the DTO only after endObject. Items are parsed by a List<OtaStringDto> adapter taken from the
 * same Moshi instance.
 */
package com.jaldavex.brimeto.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

@Suppress("DEPRECATION")
class OtaVersionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OtaVersionDto>() {
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OtaVersionDto")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("version", "items")

    private val versionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "version")

    /**
     * The parameterized List type lets Moshi supply a list adapter that hands each element to the
     * OtaStringDto adapter.
     */
    private val itemsAdapter: JsonAdapter<List<OtaStringDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
                    OtaStringDto::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): OtaVersionDto {
        var version: String? = null
        var items: List<OtaStringDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key fails at once with unexpectedNull. A key that never
                // appears fails after the loop with missingProperty, and version is checked before
                // items.
                0 -> version = versionAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("version", "version", reader)
                1 -> items = itemsAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OtaVersionDto(version ?: throw JsonErrors.missingProperty("version", "version", reader),
                        items ?: throw JsonErrors.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value_: OtaVersionDto?) {
        if (value_ == null) {
            // Throws instead of writing JSON null for a null DTO.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        versionAdapter.toJson(writer, value_.version)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
