/*
 * Converts OtaStringDto to and from JSON for Moshi, handing each field to a child adapter obtained
 * once in the constructor. fromJson accepts keys in any order, skips unknown ones, and fails on a
 * null or absent field because all four are non-null. toJson writes the four keys in a fixed order
 * and refuses a null object.
 */
package com.jaldavex.brimeto.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors
import ota.OtaStringType

class OtaStringDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtaStringDto>() {
    /**
     * Position in this list is the index selectName returns, so the when branches 0 to 3 must
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "project", "type", "translations")

    /**
     * Shared by key and project, both plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "key")

    private val typeAdapter: JsonAdapter<OtaStringType> = moshi.adapter(OtaStringType::class.java, kotlin.collections.emptySet(),
        "type")

    /**
     * The element type is built at runtime because a Class object alone cannot carry the List's
     * type argument.
     */
    private val translationsAdapter: JsonAdapter<List<OtaStringTranslationDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OtaStringTranslationDto::class.java), emptySet(),
        "translations")

    override fun toString(): String {
        // Capacity 34 is the exact length of GeneratedJsonAdapter(OtaStringDto): 21 + 12 + 1
        // characters.
        val result = StringBuilder(34)
        result.append("GeneratedJsonAdapter(").append("OtaStringDto").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): OtaStringDto {
        var key: String? = null
        var project: String? = null
        var type: OtaStringType? = null
        var translations: List<OtaStringTranslationDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name gives -1 and is left unread, so both it and its value are skipped; a
            // repeated key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("key", "key", reader)
                1 -> project = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("project", "project",
                    reader)
                2 -> type = typeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type", reader)
                3 -> translations = translationsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("translations",
                    "translations", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is read, so an absent field is reported as
        // missing, while an explicit null has already failed inside the loop.
        return OtaStringDto(
                key = key ?: throw JsonErrors.missingProperty("key", "key", reader),
                project = project ?: throw JsonErrors.missingProperty("project", "project", reader),
                type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
                translations = translations ?: throw JsonErrors.missingProperty("translations", "translations",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OtaStringDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("project")
        stringAdapter.toJson(writer, value_.project)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.endObject()
    }
}
