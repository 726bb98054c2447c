/*
 * Converts PlaceBetsUserSettingsDto to and from a JSON object whose single required key,
 * autoAcceptType, is read and written with Moshi's String adapter. No mask or reflective
 * constructor is needed, because the one parameter has no default.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class PlaceBetsUserSettingsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaceBetsUserSettingsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("autoAcceptType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "autoAcceptType")

    /**
     * Capacity 46 is 21 characters for "GeneratedJsonAdapter(", 24 for the class name and 1 for
     * ')'.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PlaceBetsUserSettingsDto").append(')')
    }

    /**
     * Unknown keys are skipped. A JSON null for autoAcceptType throws unexpectedNull inside the
     * loop, while an absent key leaves the local null and throws missingProperty after endObject,
     * so the two failures report differently.
     */
    override fun fromJson(reader: JsonReader): PlaceBetsUserSettingsDto {
        var autoAcceptType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    autoAcceptType = this.stringAdapter.fromJson(reader)
                    if (autoAcceptType == null) {
                        throw JsonErrors.unexpectedNull("autoAcceptType", "autoAcceptType", reader)
                    }
                }
            }
        }
        reader.endObject()
        return PlaceBetsUserSettingsDto(
            autoAcceptType ?: throw JsonErrors.missingProperty("autoAcceptType", "autoAcceptType", reader))
    }

    override fun toJson(writer: JsonWriter, value: PlaceBetsUserSettingsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()

        writer.name("autoAcceptType")
        this.stringAdapter.toJson(writer, value.autoAcceptType)

        writer.endObject()
    }
}
