/*
 * Converts ZenvazaBackgroundDto to and from a JSON object with Moshi's streaming API, using one
 * MissionDisplayImagesDto adapter for both fields. Unlike the other adapters, fromJson makes no
 * null or presence checks, so a missing key or an explicit null leaves that field null. toJson
 * writes both names in a fixed order and passes the nullable values straight to the shared
 * adapter.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ZenvazaBackgroundDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ZenvazaBackgroundDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base", "lights")

    private val missionDisplayImagesDtoAdapter: JsonAdapter<MissionDisplayImagesDto> =
        moshi.adapter(MissionDisplayImagesDto::class.java, kotlin.collections.emptySet(), "base")

    override fun toJson(writer: JsonWriter, value: ZenvazaBackgroundDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("base")
        missionDisplayImagesDtoAdapter.toJson(writer, value.base)
        writer.name("lights")
        missionDisplayImagesDtoAdapter.toJson(writer, value.lights)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ZenvazaBackgroundDto {
        // Both fields start null, so an absent key yields a null field; a duplicate key keeps the
        // last value read.
        var base: MissionDisplayImagesDto? = null
        var lights: MissionDisplayImagesDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    base = missionDisplayImagesDtoAdapter.fromJson(reader)
                }
                1 -> {
                    lights = missionDisplayImagesDtoAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys get -1 from selectName and are discarded together with their
                    // full value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ZenvazaBackgroundDto(
            base = base,
            lights = lights
        )
    }

    /**
     * Capacity 40 is the exact length: 21 for "GeneratedJsonAdapter(", 18 for "ZenvazaBackgroundDto"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ZenvazaBackgroundDto").append(')')
    }
}
