/*
 * Converts a sport between JSON and BetBuilderSportDto, using one string adapter for both id and
 * name, with options and the adapter assigned in the init block. fromJson throws as soon as either
 * value is JSON null and skips unknown keys. After endObject it requires both, checking id first.
 * toJson writes id, then name.
 */
package com.jaldavex.pelladex.data.api.legacy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import json.JsonErrors

class BetBuilderSportDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BetBuilderSportDto>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    override fun toString(): String {
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("PellaDexSportDto").append(')').toString()
    }

    /**
     * options and stringAdapter have no initializers, so this block must set both before fromJson
     * or toJson runs; the label id names only the first use.
     */
    init {
        val options = JsonReader.Options.of("id", "name")
        this.options = options
        val adapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
        stringAdapter = adapter
    }

    override fun fromJson(reader: JsonReader): BetBuilderSportDto {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        val d = JsonErrors.unexpectedNull("id", "id", reader)
                        throw d
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        val d2 = JsonErrors.unexpectedNull("name", "name", reader)
                        throw d2
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"name":"Tennis"} has no id, so the missingProperty error names id even though
        // name is present. With both missing, id is still the one reported.
        if (id == null) {
            val d = JsonErrors.missingProperty("id", "id", reader)
            throw d
        }
        if (name != null) {
            return BetBuilderSportDto(id, name)
        } else {
            val d2 = JsonErrors.missingProperty("name", "name", reader)
            throw d2
        }
    }

    override fun toJson(writer: JsonWriter, value_: BetBuilderSportDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

}
