/*
 * Converts a penalty kick between a JSON object keyed is_next, player_name and result and a
 * PenaltyKickDto, through one adapter per field taken from the Moshi instance passed in. Reading
 * gathers values into nullable locals and builds the object only after the closing brace, so
 * required fields are checked at the end.
 */
package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class PenaltyKickDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PenaltyKickDto>() {
    /**
     * Indices 0, 1 and 2 of these options must stay in step with the branches of the when in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_next",
            "player_name", "result")

    private val isNextAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isNext")

    private val playerNameAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "playerName")

    private val resultAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): PenaltyKickDto {
        var isNext: Boolean? = null
        var playerName: String? = null
        var result: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isNext = isNextAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("isNext", "is_next", reader)

                // player_name may be absent or null; either way playerName stays null and no error
                // is raised.
                1 -> playerName = playerNameAdapter.fromJson(reader)
                2 -> result = resultAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("result", "result", reader)

                -1 -> {
                    // A -1 from selectName leaves the unknown name unconsumed, so both the name
                    // and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared, such as an object with no result, throws missingProperty
        // here; a repeated key keeps its last value.
        return PenaltyKickDto(
                isNext = isNext ?: throw JsonErrors.missingProperty("isNext", "is_next", reader),
                playerName = playerName,
                result = result ?: throw JsonErrors.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PenaltyKickDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_next")
        isNextAdapter.toJson(writer, value.isNext)
        writer.name("player_name")
        playerNameAdapter.toJson(writer, value.playerName)
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PenaltyKickDto").append(')')
    }
}
