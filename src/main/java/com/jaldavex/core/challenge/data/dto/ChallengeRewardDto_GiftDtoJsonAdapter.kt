/*
 * Converts GiftDto to and from a JSON object with a string under label and a nested image object
 * under images. Two adapters from the Moshi instance split the work: one reads and writes the
 * label text, and the other takes the whole nested object. The nested object is handled by
 * whatever adapter Moshi supplies for ChallengeImageUrlsDto. Both keys are required when reading,
 * and unknown keys are skipped.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChallengeRewardDto_GiftDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChallengeRewardDto.GiftDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "label",
            "images",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "label",
        )

    /**
     * The Kotlin property is named image while the JSON key is images, so the errors below pass
     * both names.
     */
    private val imageAdapter: JsonAdapter<ChallengeImageUrlsDto> =
        moshi
            .adapter<ChallengeImageUrlsDto>(
                ChallengeImageUrlsDto::class.java,
                emptySet(),
                "image",
            )

    override fun toString(): String = "GeneratedJsonAdapter(ChallengeRewardDto.GiftDto)"

    override fun fromJson(reader: JsonReader): ChallengeRewardDto.GiftDto {
        var label: String? = null
        var image: ChallengeImageUrlsDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "label",
                            "label",
                            reader,
                        )
                }

                1 -> {
                    // Reads the entire nested object, so each URL inside it may still be null even
                    // though the image itself must not be.
                    image =
                        imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "image",
                            "images",
                            reader,
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"label":"Mug","images":{"medium":"m"}} gives a GiftDto labelled Mug whose
        // image has medium URL m and null for the other URLs.
        return ChallengeRewardDto.GiftDto(
            label ?: throw Util
                .missingProperty(
                    "label",
                    "label",
                    reader,
                ),
            image ?: throw Util
                .missingProperty(
                    "image",
                    "images",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ChallengeRewardDto.GiftDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("label")
            stringAdapter.toJson(writer, value.label)
            // Written under images, the same key fromJson expects, so this adapter can read its
            // own output back.
            name("images")
            imageAdapter.toJson(writer, value.image)
            endObject()
        }
    }
}
