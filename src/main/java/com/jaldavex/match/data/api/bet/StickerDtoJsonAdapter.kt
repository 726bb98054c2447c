/*
 * Maps StickerDto to and from a JSON object whose only recognized key is static_url_evtavio, using
 * one String adapter from the supplied Moshi in both directions. Reading enforces presence and
 * non-null in two separate steps, one inside the loop and one after the object ends. Writing
 * always emits that single key.
 */
package com.jaldavex.match.data.api.bet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

/**
 * Reads a sticker object. Only static_url_evtavio is kept, and other keys are skipped.
 */
class StickerDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StickerDto>() {
    /**
     * With one key, selectName yields 0 for static_url_evtavio and -1 for anything else, matching
     * the two branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("static_url_evtavio")
    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    override fun toString(): String = "GeneratedJsonAdapter(StickerDto)"

    override fun fromJson(reader: JsonReader): StickerDto {
        reader.beginObject()
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here. The error names both the property url and the key
                    // static_url_evtavio.
                    url = this.urlAdapter.fromJson(reader)
                    if (url == null) {
                        val exception: JsonDataException = JsonErrors.unexpectedNull("url", "static_url_evtavio", reader)
                        throw exception
                    }
                }
            }
        }
        reader.endObject()
        // An absent static_url_evtavio fails with missingProperty after the object ends.
        if (url == null) {
            val exception: JsonDataException = JsonErrors.missingProperty("url", "static_url_evtavio", reader)
            throw exception
        }
        // If the key appears more than once, each occurrence overwrites url, so the last one wins.
        return StickerDto(url)
    }

    override fun toJson(writer: JsonWriter, value: StickerDto?) {
        writeStickerDto(writer, value)
    }

    fun writeStickerDto(
        writer: JsonWriter,
        value: StickerDto?,
    ) {
        // Null input throws rather than writing JSON null, so a nullable StickerDto needs a
        // null-safe wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("static_url_evtavio")
        this.urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
