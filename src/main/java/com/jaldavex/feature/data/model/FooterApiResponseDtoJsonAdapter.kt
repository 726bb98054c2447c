/*
 * Moshi adapter for the footer answer. fromJson reads only the links key and hands its value to
 * the List<Link> adapter that moshi resolves; every other key is skipped. toJson always writes
 * links, as null when the list is absent.
 */
package com.jaldavex.feature.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes the footer API's answer (`links`), as Moshi's generated adapters do.
 */
class FooterApiResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FooterApiResponseDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("links")
    private val linksAdapter: JsonAdapter<List<FooterApiResponseDto.Link>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FooterApiResponseDto.Link::class.java), emptySet(), "links")

    override fun toJson(writer: JsonWriter, value: FooterApiResponseDto?) {
        if (value == null) {
            // Writing a null value directly is refused; nullSafe() wraps the adapter to write JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): FooterApiResponseDto {
        var links: List<FooterApiResponseDto.Link>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the position of links in options. -1 means an unknown name, and both
                // that name and its value are skipped so the reader stays aligned.
                0 -> links = linksAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FooterApiResponseDto(links = links)
    }

    override fun toString(): String = "GeneratedJsonAdapter(FooterApiResponseDto)"
}
