/*
 * Maps DeprecatedCountryDto to and from a JSON object with the keys code, name and top using
 * Moshi. One String adapter serves both code and name, and the nested top value goes to a
 * DeprecatedTopDto adapter from the same Moshi instance. Writing a null value throws, so nullable
 * uses need nullSafe.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class DeprecatedCountryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeprecatedCountryDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "top")

    private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val topAdapter: JsonAdapter<DeprecatedTopDto?> = moshi.adapter(
        DeprecatedTopDto::class.java,
        emptySet(),
        "top"
    )
    
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DeprecatedCountryDto").append(')')
    }

    override fun fromJson(reader: JsonReader): DeprecatedCountryDto {
        var code: String? = null
        var name: String? = null
        var top: DeprecatedTopDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code or name fails at once, but a missing key is only caught
                // after endObject.
                0 ->
                    code = codeAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("code", "code", reader)
                1 ->
                    name = codeAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("name", "name", reader)
                2 ->
                    top = topAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked code first: {"name":"X"} throws missingProperty for code,
        // while {"code":"A","name":"X"} gives a country whose top is null.
        return DeprecatedCountryDto(
            code = code ?: throw JsonErrors.missingProperty("code", "code", reader),
            name = name ?: throw JsonErrors.missingProperty("name", "name", reader),
            top = top
        )
    }

    override fun toJson(writer: JsonWriter, value: DeprecatedCountryDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("name")
        codeAdapter.toJson(writer, value.name)
        writer.name("top")
        topAdapter.toJson(writer, value.top)
        writer.endObject()
    }
}
