/*
 * Converts PresignedUrlDto to and from JSON, where the properties urlRecto and urlVerso sit under
 * the keys recto and verso. fromJson reads the object in one pass and then requires recto. toJson
 * writes recto before verso. Two String adapters are held, one per property.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adaptateur Moshi pour [PresignedUrlDto]
 */
class PresignedUrlDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PresignedUrlDto>() {

    /**
     * These must be the JSON keys, not the property names: recto is index 0 and verso is index 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recto", "verso")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "urlRecto")
    private val urlVersoAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "urlVerso")

    override fun fromJson(reader: JsonReader): PresignedUrlDto {
        var urlRecto: String? = null
        var urlVerso: String? = null

        // b_2.w : valeur nulle inattendue ; b_2.n : propriété manquante
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors carry both names, urlRecto and recto, so a failure can be traced from
                // either the Kotlin or the JSON side.
                0 -> urlRecto = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlRecto", "recto", reader)
                // verso may be null or absent; for example, {"recto":"u"} gives urlVerso null.
                1 -> urlVerso = urlVersoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object without recto fails here, even if verso was present.
        return PresignedUrlDto(
            urlRecto = urlRecto ?: throw Util.missingProperty("urlRecto", "recto", reader),
            urlVerso = urlVerso
        )
    }

    override fun toJson(writer: JsonWriter, value: PresignedUrlDto?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("recto")
        nullableStringAdapter.toJson(writer, value.urlRecto)
        writer.name("verso")
        urlVersoAdapter.toJson(writer, value.urlVerso)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PresignedUrlDto)"
}
