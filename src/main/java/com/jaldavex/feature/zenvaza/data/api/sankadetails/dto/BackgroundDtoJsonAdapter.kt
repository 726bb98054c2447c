/*
 * Reads and writes BackgroundDto as a JSON object with the keys base and lights, passing both
 * values through one shared ImageDto adapter. fromJson matches each key by its index in options,
 * skips any other key, and leaves an absent key null. toJson names both keys and hands each value,
 * null or not, to the image adapter.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BackgroundDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BackgroundDto>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is base and 1 is lights.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base", "lights")

    private val imageDtoAdapter: JsonAdapter<ImageDto?> =
        moshi.adapter(ImageDto::class.java, emptySet(), "base")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("BackgroundDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BackgroundDto {
        var base: ImageDto? = null
        var lights: ImageDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one.
                0 -> base = imageDtoAdapter.fromJson(reader)
                1 -> lights = imageDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BackgroundDto(
            base = base,
            lights = lights,
        )
    }

    /**
     * A null top-level value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BackgroundDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        imageDtoAdapter.toJson(writer, value_.base)
        writer.name("lights")
        imageDtoAdapter.toJson(writer, value_.lights)
        writer.endObject()
    }
}
