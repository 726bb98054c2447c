/*
 * Reads and writes the two per-team penalty kick lists of a PenaltyShootoutDto. One adapter, built
 * for List<PenaltyKickDto>, serves both keys and hands each element to whatever adapter Moshi
 * resolves for PenaltyKickDto.
 */
package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PenaltyShootoutDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PenaltyShootoutDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("penalty_kicks_for_team1",
            "penalty_kicks_for_team2")

    private val listAdapter: JsonAdapter<List<PenaltyKickDto>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, PenaltyKickDto::class.java), emptySet(),
            "penaltyKicksForTeam1")

    override fun fromJson(reader: JsonReader): PenaltyShootoutDto {
        var penaltyKicksForTeam1: List<PenaltyKickDto>? = null
        var penaltyKicksForTeam2: List<PenaltyKickDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both lists are optional: an absent key or a JSON null leaves the field null, so
                // no missing-property check follows.
                0 -> penaltyKicksForTeam1 = listAdapter.fromJson(reader)
                1 -> penaltyKicksForTeam2 = listAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PenaltyShootoutDto(
                penaltyKicksForTeam1 = penaltyKicksForTeam1,
                penaltyKicksForTeam2 = penaltyKicksForTeam2
        )
    }

    override fun toJson(writer: JsonWriter, value: PenaltyShootoutDto?) {
        // Only the shootout itself must be non-null; null lists are passed straight to
        // listAdapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("penalty_kicks_for_team1")
        listAdapter.toJson(writer, value.penaltyKicksForTeam1)
        writer.name("penalty_kicks_for_team2")
        listAdapter.toJson(writer, value.penaltyKicksForTeam2)
        writer.endObject()
    }

    /**
     * 40 is the length of the built string: 21 for the prefix, 18 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PenaltyShootoutDto").append(')')
    }
}
