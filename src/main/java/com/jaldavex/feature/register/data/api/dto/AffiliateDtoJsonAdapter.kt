/*
 * Converts AffiliateDto to and from a JSON object. fromJson walks the object key by key and fills
 * nullable locals, and only then builds the DTO. toJson writes type before id. Both fields share
 * one String adapter taken from the Moshi instance at construction.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adaptateur Moshi pour [AffiliateDto]
 */
class AffiliateDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AffiliateDto>() {

    /**
     * Indices follow this order: 0 is type, 1 is id, and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): AffiliateDto {
        var type: String? = null
        var id: String? = null

        // b_2.w : valeur nulle inattendue ; b_2.n : propriété manquante
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected at once. A repeated key simply overwrites, so
                // {"type":"a","type":"b"} yields type b.
                0 -> type = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> id = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value
                    // must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Keys never seen leave their slot null and fail here, after the whole object has been
        // consumed.
        return AffiliateDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AffiliateDto?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AffiliateDto)"
}
