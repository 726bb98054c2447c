/*
 * Converts CompetitionMarketTypeCategoryDto to and from JSON using Moshi's streaming reader and
 * writer. Incoming keys are matched by position against a prebuilt options table. Values are read
 * and written through string and int adapters obtained from the Moshi instance passed to the
 * constructor. Reading rejects an explicit null for any field and also any field whose key never
 * appears. Unknown keys are skipped.
 */
package com.jaldavex.offer.competition.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import kotlin.collections.emptySet

class CompetitionMarketTypeCategoryDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompetitionMarketTypeCategoryDto>() {

    /**
     * Order matters here: selectName returns the index into this list, so the cases 0, 1 and 2 in
     * fromJson stand for code, name and id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "code"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id"
    )

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CompetitionMarketTypeCategoryDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CompetitionMarketTypeCategoryDto {
        var code: String? = null
        var name: String? = null
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key not in options gives -1; if a key appears twice, the later value overwrites
            // the earlier one.
            when (reader.selectName(this.options)) {
                0 -> code = this.stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "code", "code", reader
                )

                1 -> name = this.stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "name", "name", reader
                )

                2 -> id = this.intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "id", "id", reader
                )

                -1 -> {
                    // Both the name and its value are consumed, so extra keys such as a future
                    // field do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object is consumed, so an object without id
        // fails here rather than partway through reading.
        return CompetitionMarketTypeCategoryDto(
            code = code ?: throw JsonErrors.missingProperty("code", "code", reader),
            name = name ?: throw JsonErrors.missingProperty("name", "name", reader),
            id = id ?: throw JsonErrors.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CompetitionMarketTypeCategoryDto?) {
        // A null value is refused instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, value.code)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
