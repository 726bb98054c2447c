/*
 * Converts MissionTncDto to and from a JSON object with Moshi's streaming reader and writer. It
 * fetches two delegate adapters once in the constructor and reuses them on every call: one for
 * strings, shared by the three text fields, and one for the string list. Reading matches each key
 * against a prepared options table and stores the value in a local holder. The DTO is built only
 * after the closing brace, so key order in the input does not matter. Writing emits the four keys
 * in a fixed order.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util as JsonErrors

class MissionTncDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionTncDto>() {
    /**
     * selectName returns a position in this list, so 0 title, 1 tnc_url, 2 cta, 3 rules must stay
     * aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "tnc_url", "cta", "rules")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
        "title")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), kotlin.collections.emptySet(),
            "rules")

    override fun toJson(writer: JsonWriter, value: MissionTncDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("tnc_url")
        stringAdapter.toJson(writer, value.url)
        writer.name("cta")
        stringAdapter.toJson(writer, value.ctaTitle)
        writer.name("rules")
        listOfStringAdapter.toJson(writer, value.rules)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MissionTncDto {
        var title: String? = null
        var url: String? = null
        var ctaTitle: String? = null
        var rules: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once, and a repeated key overwrites the
                    // earlier value.
                    title = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("url", "tnc_url", reader)
                }
                2 -> {
                    ctaTitle = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("ctaTitle", "cta", reader)
                }
                3 -> {
                    rules = listOfStringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("rules", "rules", reader)
                }
                -1 -> {
                    // An unknown key such as "extra": 5 gets -1, so its name and whole value are
                    // skipped and parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MissionTncDto(
            title = title ?: throw JsonErrors.missingProperty("title", "title", reader),
            url = url ?: throw JsonErrors.missingProperty("url", "tnc_url", reader),
            ctaTitle = ctaTitle ?: throw JsonErrors.missingProperty("ctaTitle", "cta", reader),
            rules = rules ?: throw JsonErrors.missingProperty("rules", "rules", reader)
        )
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MissionTncDto").append(')')
    }
}
