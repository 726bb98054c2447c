/*
 * Converts WinningsStickerDto to and from a JSON object with Moshi. fromJson reads the keys in any
 * order into nullable locals and skips unknown keys. It builds the DTO only after the object
 * closes and all three values are present. toJson writes the same three keys in a fixed order.
 * Both directions share one String adapter and one key table.
 */
package com.jaldavex.feature.winnings.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WinningsStickerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WinningsStickerDto>() {

    /**
     * selectName returns a key's index in this list, so the when branches 0, 1 and 2 must follow
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apparition_url",
        "loop_url", "static_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "apparitionUrl")

    override
    fun fromJson(reader: JsonReader): WinningsStickerDto {
        var apparitionUrl: String? = null
        var loopUrl: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a key throws here, at read time; a key that is absent
                // is caught only after endObject.
                0 -> apparitionUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("apparitionUrl", "apparition_url", reader)
                1 -> loopUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("loopUrl", "loop_url", reader)
                2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("imageUrl", "static_url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any missing key throws, checked in argument order; for example, an object with only
        // loop_url fails on apparitionUrl first.
        return WinningsStickerDto(apparitionUrl = apparitionUrl ?: throw
                Util.missingProperty("apparitionUrl", "apparition_url", reader), loopUrl = loopUrl
                ?: throw Util.missingProperty("loopUrl", "loop_url", reader), imageUrl = imageUrl ?:
        throw Util.missingProperty("imageUrl", "static_url", reader))
    }

    override
    fun toJson(writer: JsonWriter, value_: WinningsStickerDto?) {
        // Null input is rejected rather than written as JSON null; wrapping this adapter with
        // nullSafe() covers that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("apparition_url")
        stringAdapter.toJson(writer, value_.apparitionUrl)
        writer.name("loop_url")
        stringAdapter.toJson(writer, value_.loopUrl)
        writer.name("static_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    override
    fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("WinningsStickerDto").append(')')
    }
}
