/*
 * Reads and writes BetDisplayDto as a JSON object with sticker and title keys, and hands each
 * value to its own Moshi adapter. Reading gathers both values into nullable locals and builds the
 * DTO only after the object closes. Because of this, a key set to null and a key that is missing
 * fail with different errors.
 */
package com.jaldavex.match.data.api.bet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class BetDisplayDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BetDisplayDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sticker", "title")

    private val stickerAdapter: JsonAdapter<StickerDto> = moshi.adapter(StickerDto::class.java,
            emptySet(), "sticker")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * 35 is 21 for the prefix, plus 13 for BetDisplayDto, plus 1 for the closing bracket.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BetDisplayDto").append(')')
    }

    override fun fromJson(reader: JsonReader): BetDisplayDto {
        var sticker: StickerDto? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once with unexpectedNull naming the field,
                // instead of being carried on to the constructor.
                0 -> sticker = stickerAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("sticker", "sticker", reader)
                1 -> title = titleAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("title", "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys missing from the object are caught here, after endObject. For example,
        // {"title":"x"} throws missingProperty for sticker.
        return BetDisplayDto(
            sticker = sticker ?: throw JsonErrors.missingProperty("sticker", "sticker", reader),
            title = title ?: throw JsonErrors.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BetDisplayDto?) {
        // A null DTO is rejected outright instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written in the order sticker, then title, whatever order they were read
        // in.
        writer.name("sticker")
        stickerAdapter.toJson(writer, value_.sticker)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
