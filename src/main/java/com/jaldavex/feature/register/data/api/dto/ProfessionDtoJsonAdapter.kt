/*
 * Reads and writes ProfessionDto using the snake_case keys profession_code and
 * profession_display_name for the properties code and name. fromJson loops over the object's keys,
 * storing matches and skipping others. It builds the DTO only when both values were seen. toJson
 * writes the two keys in that same order. One String adapter serves both fields.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adaptateur Moshi pour [ProfessionDto]
 */
class ProfessionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfessionDto>() {

    /**
     * Key order sets the indices matched below: profession_code is 0 and profession_display_name
     * is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profession_code", "profession_display_name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ProfessionDto {
        var code: String? = null
        var name: String? = null

        // b_2.w : valeur nulle inattendue ; b_2.n : propriété manquante
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "profession_code", reader)
                // Both fields reject null. An explicit null fails here while the key is read, but
                // an absent key fails only at construction below.
                1 -> name = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "profession_display_name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ProfessionDto(
            code = code ?: throw Util.missingProperty("code", "profession_code", reader),
            name = name ?: throw Util.missingProperty("name", "profession_display_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfessionDto?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("profession_code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("profession_display_name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfessionDto)"
}
