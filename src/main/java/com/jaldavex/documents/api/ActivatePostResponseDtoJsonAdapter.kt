/*
 * Converts ActivatePostResponseDto to and from JSON with Moshi, passing the status value to the
 * adapter Moshi supplies for DocumentValidationStatus. fromJson reads one object, keeps the
 * "status" field, skips every other name and then requires that field; toJson writes an object
 * holding only that field.
 */
package com.jaldavex.documents.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```kotlin
 * @JsonClass(generateAdapter = true)
 * data class ActivatePostResponseDto(
 *   @Json(name = "status")
 *   val status: DocumentValidationStatus,
 * )
 * ```
 */
class ActivatePostResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivatePostResponseDto>() {
    /**
     * selectName matches names against this list, returning 0 for "status" and -1 for any name not
     * in it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val statusAdapter: JsonAdapter<DocumentValidationStatus> =
        moshi.adapter(DocumentValidationStatus::class.java, emptySet(), "status")

    public override fun fromJson(reader: JsonReader): ActivatePostResponseDto {
        var status: DocumentValidationStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull; if "status" appears
                    // twice, the later value wins.
                    status = statusAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("status", "status", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without "status" leaves the variable null, so construction fails here with
        // missingProperty.
        return ActivatePostResponseDto(
            status = status ?: throw com.squareup.moshi.internal.Util.missingProperty("status", "status", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ActivatePostResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * Capacity 45 is exact: 21 characters for "GeneratedJsonAdapter(", 23 for the class name and 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ActivatePostResponseDto").append(')')
    }
}
