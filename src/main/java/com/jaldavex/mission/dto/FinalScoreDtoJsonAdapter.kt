/*
 * Converts FinalScoreDto to and from a JSON object with required integer keys home and away,
 * sharing one Int adapter for both. For example, {"home":2,"away":1,"extra":5} reads home at index
 * 0 and away at index 1, skips extra, and yields FinalScoreDto(2, 1).
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import json.JsonErrors

class FinalScoreDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FinalScoreDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("home", "away")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "home")

    /**
     * The capacity 35 is exactly the length of GeneratedJsonAdapter(FinalScoreDto).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FinalScoreDto").append(')')
    }

    override fun fromJson(reader: JsonReader): FinalScoreDto {
        var home: Int? = null
        var away: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null decode for either key fails at once, before any later keys are read.
                0 -> home = intAdapter.fromJson(reader) ?: throw
                    JsonErrors.unexpectedNull("home", "home", reader)
                1 -> away = intAdapter.fromJson(reader) ?: throw
                    JsonErrors.unexpectedNull("away", "away", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here, after the object has been fully read; for
        // {"home":2} the failure is for away.
        return FinalScoreDto(
            home = home ?: throw JsonErrors.missingProperty("home", "home", reader),
            away = away ?: throw JsonErrors.missingProperty("away", "away", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FinalScoreDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("home")
        intAdapter.toJson(writer, value_.home)
        writer.name("away")
        intAdapter.toJson(writer, value_.away)
        writer.endObject()
    }
}
