/*
 * Converts ChallengePrizeDto to and from a JSON object keyed image and text. fromJson collects the
 * keys in any order into locals and builds the DTO only after the object closes, while toJson
 * writes image and then text. Both String adapters are looked up from Moshi once, at construction.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import json.JsonErrors

class ChallengePrizeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChallengePrizeDto>() {
    /**
     * Index 0 is image and index 1 is text, and these indices drive the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "text")

    private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "imageUrl")

    private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "label")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChallengePrizeDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ChallengePrizeDto {
        var imageUrl: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imageUrl = imageUrlAdapter.fromJson(reader)
                // An explicit null for text is rejected here, while a repeated key simply
                // overwrites the earlier value.
                1 -> label = labelAdapter.fromJson(reader) ?: throw
                    JsonErrors.unexpectedNull("label", "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A text key that never appeared is reported only now, after the whole object has been
        // consumed.
        return ChallengePrizeDto(
            imageUrl = imageUrl,
            label = label ?: throw JsonErrors.missingProperty("label", "text", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChallengePrizeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("text")
        labelAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
