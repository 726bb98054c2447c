/*
 * Reads and writes ChallengeRewardGameDto as a JSON object whose keys id and instance_id are both
 * required non-null strings. fromJson walks the object once, matching each name against the
 * prebuilt options and decoding each value through one shared String adapter. Unknown keys are
 * skipped, and the object is built only after the closing brace.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import json.JsonErrors

class ChallengeRewardGameDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChallengeRewardGameDto>() {
    /**
     * The name order fixes the indices that selectName returns: 0 for id, 1 for instance_id, and
     * -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "instance_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "identifier")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ChallengeMelsaTraDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ChallengeRewardGameDto {
        var identifier: String? = null
        var challengeIdentifier: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while a key that never appears fails
                // below as a missing property; a repeated key keeps its last value.
                0 -> identifier = stringAdapter.fromJson(reader) ?: throw
                    JsonErrors.unexpectedNull("identifier", "id", reader)
                1 -> challengeIdentifier = stringAdapter.fromJson(reader) ?: throw
                    JsonErrors.unexpectedNull("challengeIdentifier", "instance_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChallengeRewardGameDto(
            identifier = identifier ?: throw JsonErrors.missingProperty("identifier", "id",
                reader),
            challengeIdentifier = challengeIdentifier ?: throw
                JsonErrors.missingProperty("challengeIdentifier", "instance_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChallengeRewardGameDto?) {
        if (value_ == null) {
            // A null value is rejected with an exception rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("instance_id")
        stringAdapter.toJson(writer, value_.challengeIdentifier)
        writer.endObject()
    }
}
