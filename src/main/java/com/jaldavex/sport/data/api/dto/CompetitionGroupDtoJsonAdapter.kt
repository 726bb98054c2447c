/*
 * Reads and writes CompetitionGroupDto as a JSON object with name, flatIndex and competitionsIds.
 * The last key is an array, handled by a Moshi list adapter over CompetitionPositionInGroupDto.
 * All three keys are required: fromJson throws as soon as one reads as null, and throws after
 * closing the object if one never appeared. writeDto always writes the three keys in this fixed
 * order, whatever order the input used.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

class CompetitionGroupDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompetitionGroupDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "flatIndex", "competitionsIds")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val flatIndexAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "flatIndex"
    )

    /**
     * The list type is built with Types.newParameterizedType so that Moshi resolves an element
     * adapter for CompetitionPositionInGroupDto. An empty JSON array gives an empty list, which
     * passes the null check below.
     */
    private val competitionsIdsAdapter: JsonAdapter<List<CompetitionPositionInGroupDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CompetitionPositionInGroupDto::class.java),
        emptySet(),
        "competitionsIds"
    )

    override fun toJson(writer: JsonWriter, value: CompetitionGroupDto?) {
        writeDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): CompetitionGroupDto {
        var name: String? = null
        var flatIndex: Int? = null
        var competitionsIds: List<CompetitionPositionInGroupDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName maps each key to its index in options, so {"flatIndex":2,"name":"G"}
            // yields 1 and then 0. Input order does not matter, and a repeated key keeps its last
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonErrors.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    flatIndex = flatIndexAdapter.fromJson(reader)
                    if (flatIndex == null) {
                        throw JsonErrors.unexpectedNull("flatIndex", "flatIndex", reader)
                    }
                }
                2 -> {
                    competitionsIds = competitionsIdsAdapter.fromJson(reader)
                    if (competitionsIds == null) {
                        throw JsonErrors.unexpectedNull("competitionsIds", "competitionsIds", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required checks run only after endObject, so a missing key is reported with the
        // reader already past the closing brace.
        reader.endObject()
        return CompetitionGroupDto(
            name = name ?: throw JsonErrors.missingProperty("name", "name", reader),
            flatIndex = flatIndex ?: throw JsonErrors.missingProperty("flatIndex", "flatIndex", reader),
            competitionsIds = competitionsIds ?: throw JsonErrors.missingProperty("competitionsIds", "competitionsIds", reader)
        )
    }

    /**
     * A null value throws NullPointerException. Moshi's nullSafe() wrapper writes JSON null before
     * this method is reached.
     */
    fun writeDto(writer: JsonWriter, value: CompetitionGroupDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("flatIndex")
        flatIndexAdapter.toJson(writer, value.flatIndex)
        writer.name("competitionsIds")
        competitionsIdsAdapter.toJson(writer, value.competitionsIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CompetitionGroupDto)"
}
