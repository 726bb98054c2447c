/*
 * Reads a CountryDto by walking the object's keys, holding code and name in nullable locals, and
 * builds the DTO only after the object ends. It writes the DTO back as an object with code, then
 * name. One String adapter from the Moshi instance serves both fields.
 */
package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi's adapter for [CountryDto] in the form its code generator gives the other stored-steps DTOs
 * (TownDtoJsonAdapter): every property is required, unknown keys are skipped.
 */
internal class CountryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CountryDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): CountryDto {
        var code: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field fails at once, while a missing key fails after the
                // loop. For example, {"code":"FR"} throws missingProperty for name.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CountryDto(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    /**
     * Writing a null DTO throws; nullable values need this adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CountryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CountryDto)"
}
