/*
 * Reads and writes OtaStringTranslationDto the same way as the OtaStringDto adapter: two child
 * adapters, key matching in any order that skips unknown names, and errors for null or absent
 * fields. Reading values nests into whatever adapter Moshi returns for OtaStringValuesDto.
 */
package com.jaldavex.brimeto.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class OtaStringTranslationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtaStringTranslationDto>() {
    /**
     * This order sets selectName's indexes: 0 is language, 1 is values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language", "values")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
            "language")

    private val valuesAdapter: JsonAdapter<OtaStringValuesDto> =
            moshi.adapter(OtaStringValuesDto::class.java, kotlin.collections.emptySet(), "values")

    override fun toString(): String {
        // 45 = 21 for GeneratedJsonAdapter( + 23 for the class name + 1 for the closing
        // parenthesis.
        val result = StringBuilder(45)
        result.append("GeneratedJsonAdapter(").append("OtaStringTranslationDto").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): OtaStringTranslationDto {
        var language: String? = null
        var values: OtaStringValuesDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name returns -1 without being consumed, so skipName and skipValue drop
            // the whole pair; a duplicate key keeps the last value.
            when (reader.selectName(options)) {
                0 -> language = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("language", "language",
                    reader)
                1 -> values = valuesAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("values", "values",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only fields never seen reach these throws; an explicit null already failed in the loop
        // above.
        return OtaStringTranslationDto(
            language = language ?: throw JsonErrors.missingProperty("language", "language", reader),
            values = values ?: throw JsonErrors.missingProperty("values", "values", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OtaStringTranslationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("values")
        valuesAdapter.toJson(writer, value_.values)
        writer.endObject()
    }
}
