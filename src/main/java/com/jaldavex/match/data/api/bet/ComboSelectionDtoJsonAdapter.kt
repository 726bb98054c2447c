/*
 * Reads and writes ComboSelectionDto as a JSON object with snake_case keys, field by field,
 * without reflection. fromJson matches each key through the options table and collects values into
 * local nullables. It builds the object only after the whole JSON object is consumed, so keys can
 * arrive in any order. toJson writes the same five keys in a fixed order. Both directions share
 * the two String adapters, which are created once per Moshi instance.
 */
package com.jaldavex.match.data.api.bet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class ComboSelectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComboSelectionDto>() {

    /**
     * Key order here fixes the indices 0 to 4 that selectName returns and that the when branches
     * in fromJson match, so reordering one without the other mixes up fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("selection_label", "market_label", "result", "selection_id", "market_id")

    /**
     * Shared by the four non-null fields; a null it returns is turned into an error by the caller.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "selectionLabel")
    /**
     * Used only for result, whose null is kept as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "result")

    /**
     * Capacity 39 matches the text exactly: 21 characters of prefix, 17 of the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ComboSelectionDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ComboSelectionDto {
        reader.beginObject()
        var selectionLabel: String? = null
        var marketLabel: String? = null
        var result: String? = null
        var selectionId: String? = null
        var marketId: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required field fails here, at the key, rather than
                // after the object ends.
                0 -> selectionLabel = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "selectionLabel",
                    "selection_label",
                    reader
                )

                1 -> marketLabel = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "marketLabel",
                    "market_label",
                    reader
                )

                // result accepts null, so an explicit null and a missing key both end as null.
                2 -> result = nullableStringAdapter.fromJson(reader)
                3 -> selectionId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "selectionId",
                    "selection_id",
                    reader
                )

                4 -> marketId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "marketId",
                    "market_id",
                    reader
                )
            }
        }
        reader.endObject()
        // A required key never seen in the object fails here with a missing-property error. For
        // example, an object with only selection_label and market_label fails on selectionId.
        return ComboSelectionDto(
            selectionLabel = selectionLabel ?: throw JsonErrors.missingProperty("selectionLabel", "selection_label", reader),
            marketLabel = marketLabel ?: throw JsonErrors.missingProperty("marketLabel", "market_label", reader),
            result = result,
            selectionId = selectionId ?: throw JsonErrors.missingProperty("selectionId", "selection_id", reader),
            marketId = marketId ?: throw JsonErrors.missingProperty("marketId", "market_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComboSelectionDto?) {
        if (value_ == null) {
            // Null is rejected instead of written; callers that need null output wrap the adapter
            // with nullSafe, as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selection_label")
        stringAdapter.toJson(writer, value_.selectionLabel)
        writer.name("market_label")
        stringAdapter.toJson(writer, value_.marketLabel)
        writer.name("result")
        // With Moshi's default writer settings, a null result drops both this name and the value;
        // with serializeNulls it is written as null.
        nullableStringAdapter.toJson(writer, value_.result)
        writer.name("selection_id")
        stringAdapter.toJson(writer, value_.selectionId)
        writer.name("market_id")
        stringAdapter.toJson(writer, value_.marketId)
        writer.endObject()
    }
}
