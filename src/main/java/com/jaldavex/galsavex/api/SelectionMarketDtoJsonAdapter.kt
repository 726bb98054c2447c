/*
 * Maps SelectionMarketDto to and from a JSON object holding two required Long members, marketId
 * and selectionId, and one Moshi Long adapter handles both. fromJson accepts the members in any
 * order and skips unknown ones. It builds the object only after the closing brace, when both
 * values are known.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class SelectionMarketDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SelectionMarketDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("marketId", "selectionId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "marketId")

    override fun fromJson(reader: JsonReader): SelectionMarketDto {
        // Null here means the key has not been seen yet. A JSON null value is rejected when read,
        // so null can only mean the key is absent.
        var marketId: Long? = null
        var selectionId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> marketId = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("marketId",
                        "marketId", reader)
                1 -> selectionId = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("selectionId",
                        "selectionId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing member throws the missingProperty error. For example, {"marketId":3} fails on
        // selectionId even though marketId parsed.
        return SelectionMarketDto(
                marketId = marketId ?: throw JsonErrors.missingProperty("marketId", "marketId", reader),
                selectionId = selectionId ?: throw JsonErrors.missingProperty("selectionId", "selectionId",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SelectionMarketDto?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The keys are written in the fixed order marketId then selectionId, matching the options
        // order.
        writer.beginObject()
        writer.name("marketId")
        longAdapter.toJson(writer, value.marketId)
        writer.name("selectionId")
        longAdapter.toJson(writer, value.selectionId)
        writer.endObject()
    }

    /**
     * The capacity of 40 equals the length of the built text.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SelectionMarketDto").append(')')
    }
}
