/*
 * Maps the penalty score object, keyed penalty_score_for_team1 and penalty_score_for_team2, to and
 * from PenaltyScoreDto. fromJson reads the keys in any order into nullable locals and checks only
 * after endObject that both were seen; toJson always writes both keys in a fixed order.
 */
package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class PenaltyScoreDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PenaltyScoreDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("penalty_score_for_team1",
            "penalty_score_for_team2")

    /**
     * One Int adapter serves both fields because they share a type.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "penaltyScoreForTeam1")

    override fun fromJson(reader: JsonReader): PenaltyScoreDto {
        var penaltyScoreForTeam1: Int? = null
        var penaltyScoreForTeam2: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either score is rejected at once with unexpectedNull, which is a
                // different error from the missingProperty raised later for an absent key.
                0 -> penaltyScoreForTeam1 =
                        intAdapter.fromJson(reader)
                                ?: throw JsonErrors.unexpectedNull("penaltyScoreForTeam1",
                                        "penalty_score_for_team1", reader)

                1 -> penaltyScoreForTeam2 =
                        intAdapter.fromJson(reader)
                                ?: throw JsonErrors.unexpectedNull("penaltyScoreForTeam2",
                                        "penalty_score_for_team2", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both scores are required: {"penalty_score_for_team1": 3} ends with penaltyScoreForTeam2
        // still null and throws missingProperty for it.
        return PenaltyScoreDto(
                penaltyScoreForTeam1 = penaltyScoreForTeam1
                        ?: throw JsonErrors.missingProperty("penaltyScoreForTeam1", "penalty_score_for_team1",
                                reader),
                penaltyScoreForTeam2 = penaltyScoreForTeam2
                        ?: throw JsonErrors.missingProperty("penaltyScoreForTeam2", "penalty_score_for_team2",
                                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PenaltyScoreDto?) {
        // A null value cannot be written here; callers must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("penalty_score_for_team1")
        intAdapter.toJson(writer, value.penaltyScoreForTeam1)
        writer.name("penalty_score_for_team2")
        intAdapter.toJson(writer, value.penaltyScoreForTeam2)
        writer.endObject()
    }

    /**
     * 37 is the length of the built string: 21 characters of prefix, 15 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PenaltyScoreDto").append(')')
    }
}
