package com.jaldavex.feature.data.model

import app.actions.ActionSource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

/**
 * Reads and writes FooterApiResponseDto (Moshi finds it by name, as the generated adapters): its links,
 * each read in place. A link's type is required; the other fields may be absent.
 */
internal class FooterApiResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FooterApiResponseDto>() {
    private val options = JsonReader.Options.of("links")
    private val linkOptions = JsonReader.Options.of("label", "value", "type", "trackingTag")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val typeAdapter: JsonAdapter<ActionSource> = moshi.adapter(ActionSource::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(FooterApiResponseDto)"

    override fun fromJson(reader: JsonReader): FooterApiResponseDto {
        var links: MutableList<FooterApiResponseDto.Link>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Unit>() else {
                    links = mutableListOf()
                    reader.beginArray()
                    while (reader.hasNext()) links += readLink(reader)
                    reader.endArray()
                }
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return FooterApiResponseDto(links)
    }

    private fun readLink(reader: JsonReader): FooterApiResponseDto.Link {
        var label: String? = null
        var value: String? = null
        var type: ActionSource? = null
        var trackingTag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(linkOptions)) {
                0 -> label = stringAdapter.fromJson(reader)
                1 -> value = stringAdapter.fromJson(reader)
                2 -> type = typeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type", reader)
                3 -> trackingTag = stringAdapter.fromJson(reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return FooterApiResponseDto.Link(label, value, type ?: throw JsonErrors.missingProperty("type", "type", reader), trackingTag)
    }

    override fun toJson(writer: JsonWriter, value: FooterApiResponseDto?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("links")
        val links = value.links
        if (links == null) writer.nullValue() else {
            writer.beginArray()
            links.forEach {
                writer.beginObject()
                writer.name("label"); stringAdapter.toJson(writer, it.label)
                writer.name("value"); stringAdapter.toJson(writer, it.value)
                writer.name("type"); typeAdapter.toJson(writer, it.type)
                writer.name("trackingTag"); stringAdapter.toJson(writer, it.trackingTag)
                writer.endObject()
            }
            writer.endArray()
        }
        writer.endObject()
    }
}
