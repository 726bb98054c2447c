/*
 * Reads and writes BetDalmerixDto as a JSON object with a single missions key, and hands the list
 * itself to a Moshi adapter for List<MissionDto>. The options table and the list adapter are built
 * once per adapter instance and reused on every call.
 */
package com.jaldavex.match.data.api.bet

import com.jaldavex.mission.dto.MissionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BetDalmerixDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BetDalmerixDto>() {
    /**
     * For this table, selectName returns 0 for missions and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("missions")

    /**
     * Built from a parameterized type so Moshi resolves one adapter for the whole list, elements
     * included.
     */
    private val missionsAdapter: JsonAdapter<List<MissionDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MissionDto::class.java), emptySet(),
            "missions")

    /**
     * 36 is the exact length of "GeneratedJsonAdapter(BetDalmerixDto)": 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BetDalmerixDto").append(')')
    }

    override fun fromJson(reader: JsonReader): BetDalmerixDto {
        // Starts as null, so an object without a missions key gives missions = null. If the key
        // appears twice, the later value overwrites the earlier one.
        var missions: List<MissionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> missions = missionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BetDalmerixDto(
            missions = missions
        )
    }

    override fun toJson(writer: JsonWriter, value_: BetDalmerixDto?) {
        // A null DTO is rejected outright instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("missions")
        // The missions value is passed to the list adapter as it is, with no null check first.
        missionsAdapter.toJson(writer, value_.missions)
        writer.endObject()
    }
}
