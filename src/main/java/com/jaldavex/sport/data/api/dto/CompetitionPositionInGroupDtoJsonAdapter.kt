/*
 * Reads and writes CompetitionPositionInGroupDto as a JSON object with two required numeric keys:
 * competitionId, read as a Long, and positionInGroup, read as an Int. fromJson gathers both values
 * in any order. It throws at once on a null value and throws on a missing key after the object
 * closes. writeDto writes competitionId and then positionInGroup.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class CompetitionPositionInGroupDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompetitionPositionInGroupDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("competitionId", "positionInGroup")

    /**
     * This requests the primitive long type. javaPrimitiveType is non-null for Long, so the !!
     * cannot fail.
     */
    private val competitionIdAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "competitionId"
    )

    private val positionInGroupAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "positionInGroup"
    )

    override fun toJson(writer: JsonWriter, value: CompetitionPositionInGroupDto?) {
        writeDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): CompetitionPositionInGroupDto {
        var competitionId: Long? = null
        var positionInGroup: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"positionInGroup":3,"competitionId":42,"x":0}, selectName returns 1, 0 and then
            // -1, and the result is competitionId 42 with positionInGroup 3.
            when (reader.selectName(options)) {
                0 -> {
                    competitionId = competitionIdAdapter.fromJson(reader)
                    if (competitionId == null) {
                        throw JsonErrors.unexpectedNull("competitionId", "competitionId", reader)
                    }
                }

                1 -> {
                    positionInGroup = positionInGroupAdapter.fromJson(reader)
                    if (positionInGroup == null) {
                        throw JsonErrors.unexpectedNull("positionInGroup", "positionInGroup", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No range or uniqueness check is applied, so any Int position is accepted, including 0 or
        // a negative value.
        return CompetitionPositionInGroupDto(
            competitionId = competitionId
                ?: throw JsonErrors.missingProperty("competitionId", "competitionId", reader),
            positionInGroup = positionInGroup
                ?: throw JsonErrors.missingProperty("positionInGroup", "positionInGroup", reader)
        )
    }

    /**
     * A null value throws NullPointerException instead of writing JSON null.
     */
    fun writeDto(writer: JsonWriter, value: CompetitionPositionInGroupDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("competitionId")
        competitionIdAdapter.toJson(writer, value.competitionId)
        writer.name("positionInGroup")
        positionInGroupAdapter.toJson(writer, value.positionInGroup)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CompetitionPositionInGroupDto)"
}
