/*
 * Converts BetPlacementSelectionDto to and from JSON with Moshi, using one delegate adapter per
 * field created once from the given Moshi instance. fromJson collects the two values by key in any
 * order and skips unknown keys with their values. It builds the DTO only after the object closes.
 * toJson writes both keys in a fixed order.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class BetPlacementSelectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetPlacementSelectionDto>() {
    /**
     * The positions 0 and 1 here are the values the when branches in fromJson switch on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selectionIdentifier", "odds")

    private val selectionIdentifierAdapter: JsonAdapter<SelectionIdentifierDto> =
        moshi.adapter(SelectionIdentifierDto::class.java, emptySet(), "selectionIdentifier")

    private val oddsAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "odds")

    /**
     * 46 is the exact result length: 21 characters for the prefix, 24 for the class name, 1 for
     * ')'.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("BetPlacementSelectionDto").append(')')
    }

    /**
     * Both fields are required: an explicit JSON null throws while reading, and a missing key
     * throws when the DTO is built after endObject.
     */
    override fun fromJson(reader: JsonReader): BetPlacementSelectionDto {
        var selectionIdentifier: SelectionIdentifierDto? = null
        var odds: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name is still pending after selectName, so it and its value
                    // are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    selectionIdentifier = selectionIdentifierAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("selectionIdentifier", "selectionIdentifier", reader)
                }
                1 -> {
                    odds = oddsAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("odds", "odds", reader)
                }
            }
        }
        reader.endObject()
        return BetPlacementSelectionDto(
            selectionIdentifier = selectionIdentifier
                ?: throw JsonErrors.missingProperty("selectionIdentifier", "selectionIdentifier", reader),
            odds = odds ?: throw JsonErrors.missingProperty("odds", "odds", reader)
        )
    }

    /**
     * A null DTO throws rather than writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BetPlacementSelectionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectionIdentifier")
        selectionIdentifierAdapter.toJson(writer, value.selectionIdentifier)
        writer.name("odds")
        oddsAdapter.toJson(writer, value.odds)
        writer.endObject()
    }
}
