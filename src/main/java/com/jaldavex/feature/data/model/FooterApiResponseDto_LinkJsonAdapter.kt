/*
 * Moshi adapter for one footer link. label, value and trackingTag share one nullable String
 * adapter, while type goes through the ActionSource adapter. On reading, unknown keys are skipped
 * and absent or null optional fields become null. type is enforced twice: an explicit JSON null
 * fails at once, and a missing key fails after the object is closed.
 */
package com.jaldavex.feature.data.model

import app.actions.ActionSource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

/**
 * Reads and writes one footer link (`label`, `value`, `type`, `trackingTag`); only its type is
 * required.
 */
class FooterApiResponseDto_LinkJsonAdapter(moshi: Moshi) : JsonAdapter<FooterApiResponseDto.Link>() {

    /**
     * The order of names fixes the indices matched in fromJson: 0 label, 1 value, 2 type, 3
     * trackingTag.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value", "type", "trackingTag")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")
    private val typeAdapter: JsonAdapter<ActionSource> = moshi.adapter(ActionSource::class.java, emptySet(), "type")

    override fun toJson(writer: JsonWriter, value: FooterApiResponseDto.Link?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written, the optional ones as JSON null when unset.
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("trackingTag")
        stringAdapter.toJson(writer, value.trackingTag)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): FooterApiResponseDto.Link {
        var label: String? = null
        var value: String? = null
        var type: ActionSource? = null
        var trackingTag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader)
                1 -> value = stringAdapter.fromJson(reader)
                // Example: {"type": null} throws unexpectedNull here, while {} leaves type null
                // and throws missingProperty below.
                2 -> type = typeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type", reader)
                3 -> trackingTag = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // type is checked only after endObject, so the whole object is consumed before a missing
        // type is reported.
        return FooterApiResponseDto.Link(
            label = label,
            value = value,
            type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
            trackingTag = trackingTag,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(FooterApiResponseDto.Link)"
}
