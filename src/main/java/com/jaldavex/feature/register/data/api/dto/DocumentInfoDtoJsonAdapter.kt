/*
 * Reads and writes DocumentInfoDto as a JSON object with the keys uploaded and subtype. fromJson
 * collects each recognised key into a nullable local and skips the rest. Only after the closing
 * brace does it check that uploaded was found. toJson writes both keys, uploaded first. Decoding
 * of subtype goes to the adapter that the Moshi instance supplies for DocumentSubType.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.register.mapping.DocumentSubType

/**
 * Adaptateur Moshi pour [DocumentInfoDto]
 */
class DocumentInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentInfoDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("uploaded", "subtype")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "uploaded")
    private val nullableDocumentSubTypeAdapter: JsonAdapter<DocumentSubType?> =
        moshi.adapter(DocumentSubType::class.java, emptySet(), "subtype")

    override fun fromJson(reader: JsonReader): DocumentInfoDto {
        var uploaded: Boolean? = null
        var subtype: DocumentSubType? = null

        // b_2.w : valeur nulle inattendue ; b_2.n : propriété manquante
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // uploaded is required, so a null here stops parsing with an error naming both the
                // property and the key.
                0 -> uploaded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploaded", "uploaded", reader)
                // There is no null check, so a missing key and an explicit null both leave subtype
                // null.
                1 -> subtype = nullableDocumentSubTypeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"subtype":null} fails here because uploaded was never set.
        return DocumentInfoDto(
            uploaded = uploaded ?: throw Util.missingProperty("uploaded", "uploaded", reader),
            subtype = subtype
        )
    }

    override fun toJson(writer: JsonWriter, value: DocumentInfoDto?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uploaded")
        booleanAdapter.toJson(writer, value.uploaded)
        writer.name("subtype")
        nullableDocumentSubTypeAdapter.toJson(writer, value.subtype)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DocumentInfoDto)"
}
