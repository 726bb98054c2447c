/*
 * Converts a JSON object with string keys code and label into a CurrencyDto and back. fromJson
 * reads the keys in any order into nullable locals and builds the DTO only after the object is
 * closed. toJson always writes code, then label.
 */
package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi's adapter for [CurrencyDto] in the form its code generator gives the other stored-steps DTOs
 * (TownDtoJsonAdapter): every property is required, unknown keys are skipped.
 */
internal class CurrencyDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CurrencyDto>() {
    /**
     * selectName returns the position of the matched key in this list, so the order here must
     * match the branches in fromJson: 0 is code, 1 is label.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): CurrencyDto {
        var code: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                -1 -> {
                    // An unknown key, such as "symbol", makes selectName return -1. Its name and
                    // value are both skipped so that the loop lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object fails here: {"label":"Euro"} throws for code. A key given
        // twice keeps its last value.
        return CurrencyDto(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CurrencyDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CurrencyDto)"
}
