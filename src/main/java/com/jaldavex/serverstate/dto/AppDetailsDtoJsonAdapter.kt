/*
 * Reads and writes AppDetailsDto as a JSON object with the keys brand, application, universe and
 * platform. fromJson matches each name against the options table, fills the local for that key and
 * skips unknown keys. It builds the data object only after the whole object is consumed. toJson
 * writes the four keys back in that fixed order.
 */
package com.jaldavex.serverstate.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

internal class AppDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AppDetailsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("brand", "application"
        , "universe", "platform")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "brand")

    override fun fromJson(reader: JsonReader): AppDetailsDto {
        var brand: String? = null
        var application: String? = null
        var universe: String? = null
        var platform: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name in options, or -1 for any other name; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                // An explicit JSON null throws unexpectedNull at once, rather than waiting for the
                // missing-property check.
                0 -> brand = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("brand", "brand", reader)
                1 -> application = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("application", "application", reader)
                2 -> universe = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("universe", "universe", reader)
                3 -> platform = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("platform", "platform", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so building the object throws
        // missingProperty for the first such field in argument order.
        return AppDetailsDto(
            brand = brand ?: throw JsonErrors.missingProperty("brand", "brand", reader),
            application = application ?: throw JsonErrors.missingProperty("application", "application", reader),
            universe = universe ?: throw JsonErrors.missingProperty("universe", "universe", reader),
            platform = platform ?: throw JsonErrors.missingProperty("platform", "platform", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AppDetailsDto?) {
        // Writing a null object is refused outright, before any token reaches the writer.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("application")
        stringAdapter.toJson(writer, value.application)
        writer.name("universe")
        stringAdapter.toJson(writer, value.universe)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("AppDetailsDto").append(')')
        }
    }
}
