/*
 * Converts BetDisplayDto to and from JSON. fromJson collects the sticker and title into nullable
 * locals while scanning the object and skips unknown keys. It then builds the DTO, failing if
 * either value was null or never seen. toJson writes both keys in options order through the same
 * delegates.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BetDisplayDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BetDisplayDto>() {
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("BetDisplayDto").append(')')
        }

    /**
     * Index 0 maps to sticker and index 1 to title in fromJson's when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sticker", "title")

    private val stickerDtoAdapter: JsonAdapter<StickerDto> = moshi.adapter<StickerDto>(StickerDto::class.java,
        emptySet(), "sticker")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.javaObjectType, emptySet(), "title")

    public override fun fromJson(reader: JsonReader): BetDisplayDto {
        var sticker: StickerDto? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null sticker fails immediately with unexpectedNull, whereas an absent
                    // sticker key fails after the loop with missingProperty.
                    sticker = stickerDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sticker", "sticker", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"title":"T","other":[1]} the other key is skipped, but sticker is still null, so
        // missingProperty("sticker") is thrown before any DTO exists.
        return BetDisplayDto(
            sticker = sticker ?: throw Util.missingProperty("sticker", "sticker",
                    reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: BetDisplayDto?) {
        if (`value`== null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null DTO throws before anything is written, so the writer never holds a half-open
        // object.
        writer.beginObject()
        writer.name("sticker")
        stickerDtoAdapter.toJson(writer, `value`.sticker)
        writer.name("title")
        stringAdapter.toJson(writer, `value`.title)
        writer.endObject()
    }
}
