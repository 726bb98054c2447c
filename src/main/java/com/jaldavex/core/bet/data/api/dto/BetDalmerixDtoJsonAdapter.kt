/*
 * Converts BetDalmerixDto to and from a JSON object whose only recognized key is "missions",
 * handing the list itself to an adapter Moshi resolves for MissionDto. Reading walks every key,
 * keeps the last "missions" value and skips all other keys, so extra server fields are tolerated.
 */
package com.jaldavex.core.bet.data.api.dto

import com.jaldavex.mission.dto.MissionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BetDalmerixDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetDalmerixDto>() {
    /**
     * selectName returns index 0 for "missions"; a new key must be added here and given a matching
     * branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("missions")

    private val missionsAdapter: JsonAdapter<List<MissionDto>?> = moshi.adapter(Types.newParameterizedType( MutableList::class.java, MissionDto::class.java), emptySet(), "missions")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("BetDalmerixDto").append(')')
        }

    override fun fromJson(reader: JsonReader): BetDalmerixDto {
        var _missions: List<MissionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _missions = missionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "missions" never appeared, missions stays null.
        return BetDalmerixDto(
            missions = _missions
        )
    }

    override fun toJson(writer: JsonWriter, value_: BetDalmerixDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("missions")
        missionsAdapter.toJson(writer, value_.missions)
        writer.endObject()
    }
}
