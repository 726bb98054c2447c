/*
 * Reads and writes ChallengeImageUrlsDto as a JSON object with the keys small, medium, banner and
 * large, streaming through a JsonReader or JsonWriter. Both directions use one options table and
 * one String adapter, which is taken from the Moshi instance when the adapter is built. Every key
 * is optional when reading, so any absent URL stays null.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ChallengeImageUrlsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChallengeImageUrlsDto>() {
    /**
     * Key order here sets the indices that fromJson matches: 0 is small, 1 is medium, 2 is banner
     * and 3 is large.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "small",
            "medium",
            "banner",
            "large",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "smallUrl",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ChallengeImageUrlsDto)"

    override fun fromJson(reader: JsonReader): ChallengeImageUrlsDto {
        var smallUrl: String? = null
        var mediumUrl: String? = null
        var bannerUrl: String? = null
        var largeUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"small":"a","extra":1,"large":"b"} yields small a and large b, with
            // medium and banner left null; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    smallUrl = stringAdapter.fromJson(reader)
                }
                1 -> {
                    mediumUrl = stringAdapter.fromJson(reader)
                }
                2 -> {
                    bannerUrl = stringAdapter.fromJson(reader)
                }
                3 -> {
                    largeUrl = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped here before
                    // its value, whatever type that value has.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ChallengeImageUrlsDto(smallUrl, mediumUrl, bannerUrl, largeUrl)
    }

    override fun toJson(
        writer: JsonWriter,
        value: ChallengeImageUrlsDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("small")
        stringAdapter.toJson(writer, value.smallUrl)

        writer.name("medium")
        stringAdapter.toJson(writer, value.mediumUrl)

        writer.name("banner")
        stringAdapter.toJson(writer, value.bannerUrl)

        writer.name("large")
        stringAdapter.toJson(writer, value.largeUrl)

        writer.endObject()
    }
}
