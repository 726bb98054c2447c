/*
 * Converts ActivationCodeStatusResponseDto to and from JSON with Moshi. The DocumentRequestStatus
 * value itself is read and written by the adapter Moshi supplies for that type. fromJson consumes
 * one object, keeping "status" and discarding other names, then requires that field; toJson emits
 * an object holding just that field.
 */
package com.jaldavex.documents.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```kotlin
 * @JsonClass(generateAdapter = true)
 * data class ActivationCodeStatusResponseDto(
 *   @Json(name = "status")
 *   val status: DocumentRequestStatus,
 * )
 * ```
 */
class ActivationCodeStatusResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivationCodeStatusResponseDto>() {
    /**
     * Index 0 of these options is "status"; selectName yields -1 for any name outside the list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val statusAdapter: JsonAdapter<DocumentRequestStatus> =
        moshi.adapter(DocumentRequestStatus::class.java, emptySet(), "status")

    public override fun fromJson(reader: JsonReader): ActivationCodeStatusResponseDto {
        var status: DocumentRequestStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for status throws here; repeated "status" keys overwrite each
                    // other, leaving the last one.
                    status = statusAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("status", "status", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next name,
                    // so the loop stays in step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with status still null means the key never appeared, which throws
        // missingProperty.
        return ActivationCodeStatusResponseDto(
            status = status ?: throw com.squareup.moshi.internal.Util.missingProperty("status", "status", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ActivationCodeStatusResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * Capacity 53 is exact: 21 for "GeneratedJsonAdapter(", 31 for the class name and 1 for ")",
     * so the builder never grows.
     */
    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ActivationCodeStatusResponseDto").append(')')
    }
}
