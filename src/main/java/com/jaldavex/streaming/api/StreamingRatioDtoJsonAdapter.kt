/*
 * Reads and writes StreamingRatioDto as a JSON object with two float fields, width and height,
 * both required and non-null. Decoding matches names against a selection table, rejects explicit
 * nulls and absent fields, and skips unknown keys; encoding refuses a null value.
 */
package com.jaldavex.streaming.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class StreamingRatioDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StreamingRatioDto>() {
    /**
     * Order matters: selectName returns 0 for width and 1 for height, which are the indexes the
     * when branches below expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "width", "height")

    /**
     * One Float adapter is reused for both width and height.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
            emptySet(), "width")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("StreamingRatioDto").append(')') }

    override fun fromJson(reader: JsonReader): StreamingRatioDto {
        var width: Float? = null
        var height: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails at once rather than leaving width unset.
                    width = floatAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("width",
                            "width", reader)
                    }
                1 -> {
                    height = floatAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("height",
                            "height", reader)
                    }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    }
                }
            }
        reader.endObject()
        // A field absent from the object is still null after the loop and raises a
        // missing-property error.
        return StreamingRatioDto(
            width = width ?: throw JsonErrors.missingProperty("width", "width", reader),
            height = height ?: throw JsonErrors.missingProperty("height", "height", reader)
            )
        }

    override fun toJson(writer: JsonWriter, value: StreamingRatioDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        floatAdapter.toJson(writer, value.width)
        writer.name("height")
        floatAdapter.toJson(writer, value.height)
        writer.endObject()
        }
}
