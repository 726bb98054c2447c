/*
 * Reads and writes CompetitionInfoDto as a JSON object whose snake_case keys map to camelCase
 * properties. match_type and round_name are required, and the read fails if either is null or
 * absent. first_leg_score is optional and stays null when it is missing. writeDto always writes
 * all three keys in the order of the options list, passing a null score on to
 * firstLegScoreAdapter.
 */
package com.jaldavex.sport.data.api.dto

import com.jaldavex.core.scoreboard.data.api.legacy.dto.ScoreStringDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class CompetitionInfoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompetitionInfoDto>() {

    private val options = JsonReader.Options.of(
        "match_type",
        "round_name",
        "first_leg_score"
    )

    private val matchTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "matchType")
    private val roundNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "roundName")

    private val firstLegScoreAdapter: JsonAdapter<ScoreStringDto?> = moshi.adapter(
        ScoreStringDto::class.java,
        emptySet(),
        "firstLegScore"
    )

    override fun fromJson(reader: JsonReader): CompetitionInfoDto {
        reader.beginObject()

        var matchType: Int? = null
        var roundName: String? = null
        var firstLegScore: ScoreStringDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // match_type
                    matchType = matchTypeAdapter.fromJson(reader)
                    // The two arguments are the Kotlin property name and the JSON key. Here they
                    // differ (matchType and match_type), unlike in the other DTO adapters.
                    if (matchType == null) throw JsonErrors.unexpectedNull("matchType", "match_type", reader)
                }
                1 -> { // round_name
                    roundName = roundNameAdapter.fromJson(reader)
                    if (roundName == null) throw JsonErrors.unexpectedNull("roundName", "round_name", reader)
                }
                2 -> { // first_leg_score
                    // There is no null check here: a JSON null and a missing key both leave
                    // firstLegScore null, which the constructor accepts.
                    firstLegScore = firstLegScoreAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"round_name":"Final","match_type":2} yields matchType 2, roundName Final
        // and firstLegScore null. Dropping match_type makes this step throw missingProperty.
        return CompetitionInfoDto(
            matchType = matchType ?: throw JsonErrors.missingProperty("matchType", "match_type", reader),
            roundName = roundName ?: throw JsonErrors.missingProperty("roundName", "round_name", reader),
            firstLegScore = firstLegScore,
        )
    }

    override fun toJson(writer: JsonWriter, value: CompetitionInfoDto?) {
        writeDto(writer, value)

    }

    fun writeDto(writer: JsonWriter, value: CompetitionInfoDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("match_type")
        matchTypeAdapter.toJson(writer, value.matchType)

        writer.name("round_name")
        roundNameAdapter.toJson(writer, value.roundName)

        writer.name("first_leg_score")
        // This key is written even when firstLegScore is null. The output in that case is whatever
        // firstLegScoreAdapter writes for null.
        firstLegScoreAdapter.toJson(writer, value.firstLegScore)

        writer.endObject()
    }


    override fun toString(): String = "GeneratedJsonAdapter(CompetitionInfoDto)"
}
