/*
 * Converts RefreshComboSelectionErrorDto to and from a JSON object with the keys errorCode and
 * errorMessage, using Moshi's Int and String adapters for the values. fromJson accepts the keys in
 * any order and skips unknown ones. It builds the DTO only after the object closes. toJson writes
 * both keys in a fixed order, and both fields are required in both directions.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@OptIn(ExperimentalStdlibApi::class)
internal class RefreshComboSelectionErrorDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshComboSelectionErrorDto>() {
    /**
     * selectName returns 0 for errorCode, 1 for errorMessage and -1 for any other key, and that
     * index drives the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "errorCode", "errorMessage"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "errorCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "errorMessage")

    /**
     * The capacity 51 is the exact length of GeneratedJsonAdapter(RefreshComboSelectionErrorDto):
     * 21 + 29 + 1.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RefreshComboSelectionErrorDto").append(')')
    }

    override fun fromJson(reader: JsonReader): RefreshComboSelectionErrorDto {
        var errorCode: Int? = null
        var errorMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws at once, while a repeated key just
                // overwrites the earlier value.
                0 -> errorCode = intAdapter.fromJson(reader) ?: throw unexpectedNull("errorCode",
                    "errorCode", reader)
                1 -> errorMessage = stringAdapter.fromJson(reader) ?: throw unexpectedNull("errorMessage",
                    "errorMessage", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty is thrown here, only
        // after the whole object has been consumed.
        return RefreshComboSelectionErrorDto(
            errorCode = errorCode ?: throw missingProperty("errorCode", "errorCode", reader),
            errorMessage = errorMessage ?: throw missingProperty("errorMessage", "errorMessage", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RefreshComboSelectionErrorDto?) {
        // A null DTO is rejected rather than written as JSON null, so callers that need null
        // output must use a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorCode")
        intAdapter.toJson(writer, value.errorCode)
        writer.name("errorMessage")
        stringAdapter.toJson(writer, value.errorMessage)
        writer.endObject()
    }
}
