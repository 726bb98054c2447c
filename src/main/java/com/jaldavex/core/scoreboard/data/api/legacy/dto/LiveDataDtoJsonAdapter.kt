/*
 * Moshi adapter for LiveDataDto that reads live_id and scoreboard and skips any other keys.
 * live_id is required: an explicit null fails at once, and a missing key fails after the object
 * ends. scoreboard is nullable and has no default, so no defaults constructor or mask is needed,
 * and an absent key simply leaves it null.
 */
package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LiveDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("live_id", "scoreboard")

    private val liveIdAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "liveId")

    private val scoreboardAdapter: JsonAdapter<ScoreboardDto?> =
            moshi.adapter<ScoreboardDto?>(ScoreboardDto::class.java, emptySet(), "scoreboard")

    override fun toString(): kotlin.String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("LiveDataDto").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): com.jaldavex.core.scoreboard.data.api.legacy.dto.LiveDataDto {
        // Held as nullable so that a missing live_id can be told apart from a value that was read.
        var liveId: kotlin.Long? = null
        var scoreboard: com.jaldavex.core.scoreboard.data.api.legacy.dto.ScoreboardDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, later values overwrite earlier ones.
                0 -> liveId = liveIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveId",
                    "live_id", reader)

                1 -> scoreboard = scoreboardAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only a scoreboard throws here, while {"live_id": 5} yields
        // liveId 5 and a null scoreboard.
        return LiveDataDto(
            liveId = liveId ?: throw Util.missingProperty("liveId", "live_id", reader),
            scoreboard = scoreboard
        )
    }

    /**
     * Writes both keys in declaration order; a null input throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: com.jaldavex.core.scoreboard.data.api.legacy.dto.LiveDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("live_id")
        liveIdAdapter.toJson(writer, value_.liveId)
        writer.name("scoreboard")
        scoreboardAdapter.toJson(writer, value_.scoreboard)
        writer.endObject()
    }
}
