/*
 * Reads and writes ComboSelectionDetailsDto objects with Moshi's streaming API, using two String
 * delegates: one whose results are null-checked for required fields and one for optional fields.
 * Keys are matched by position in a five-name options table, values are gathered into locals, and
 * the DTO is built after the object closes.
 */
package com.jaldavex.core.bet.data.api.dto.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class ComboSelectionDetailsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComboSelectionDetailsDto>() {
    /**
     * This order sets the selectName indices used below. The JSON name "label" feeds the
     * selectionLabel property, and "market_id" feeds marketId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "market_id", "marketLabel", "result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Shared by the two optional fields, marketId and result, so a null for either passes through
     * without a check.
     */
    private val marketIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "marketId")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ComboSelectionDetailsDto").append(')')
    }

    /**
     * Example: {"id":"s1","label":"Over","marketLabel":"Total"} yields a DTO with marketId and
     * result null. {"id":"s1","label":null} throws unexpectedNull, which reports both the name
     * selectionLabel and the name label.
     */
    override fun fromJson(reader: JsonReader): ComboSelectionDetailsDto {
        var id: String? = null
        var selectionLabel: String? = null
        var marketId: String? = null
        var marketLabel: String? = null
        var result: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> selectionLabel = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "selectionLabel", "label", reader)
                2 -> marketId = this.marketIdAdapter.fromJson(reader)
                3 -> marketLabel = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("marketLabel",
                "marketLabel", reader)
                4 -> result = this.marketIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with any nested value under them, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required key that never appeared throws missingProperty here, after the whole object
        // has been read.
        return ComboSelectionDetailsDto(
                                        id = id ?: throw missingProperty("id", "id", reader),
                                        selectionLabel = selectionLabel ?: throw missingProperty("selectionLabel", "label", reader),
                                        marketId = marketId,
                                        marketLabel = marketLabel ?: throw missingProperty("marketLabel", "marketLabel", reader),
                                        result = result)
    }

    /**
     * Writes the same five names as options, so the output parses back with fromJson. A null DTO
     * is rejected outright.
     */
    override fun toJson(writer: JsonWriter, value: ComboSelectionDetailsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("label")
        this.stringAdapter.toJson(writer, value.selectionLabel)
        writer.name("market_id")
        this.marketIdAdapter.toJson(writer, value.marketId)
        writer.name("marketLabel")
        this.stringAdapter.toJson(writer, value.marketLabel)
        writer.name("result")
        this.marketIdAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
