/*
 * Converts ComboSelectionDto to and from a JSON object with the keys odds, matchId, selectionIds
 * and selections. Each field gets its own delegate adapter, taken once from the Moshi instance
 * when the adapter is built, so fromJson and toJson only walk the object and pass each value to
 * the matching delegate. Reading fills nullable locals while keys arrive in any order, and builds
 * the DTO after the object closes, which is where absent required keys are found. Writing emits
 * the four keys in a fixed order and needs a non-null value.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

internal class ComboSelectionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ComboSelectionDto>() {
    /**
     * The position of each key here is the index that selectName returns, so the when branches in
     * fromJson must keep this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("odds", "matchId", "selectionIds",
            "selections")

    private val oddsAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "odds")

    private val matchIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "matchId")

    private val selectionIdsAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Long::class.javaObjectType), emptySet(), "selectionIds")

    /**
     * The list type is nullable, so a JSON null for selections is stored as a null list and does
     * not raise an error.
     */
    private val selectionsAdapter: JsonAdapter<List<SelectionMarketDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            SelectionMarketDto::class.java), emptySet(), "selections")

    override fun fromJson(reader: JsonReader): ComboSelectionDto {
        var odds: Double? = null
        var matchId: Long? = null
        var selectionIds: List<Long>? = null
        var selections: List<SelectionMarketDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the value read before it. An unknown key yields -1, and
            // both its name and its value are skipped so the reader stays aligned on the next
            // pair.
            when (reader.selectName(options)) {
                0 -> odds = oddsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("odds", "odds",
                        reader)
                1 -> matchId = matchIdAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("matchId",
                        "matchId", reader)
                2 -> selectionIds = selectionIdsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "selectionIds", "selectionIds", reader)
                3 -> selections = selectionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only odds, matchId and selectionIds are checked here; a missing selections key just
        // leaves the list null.
        return ComboSelectionDto(
                odds = odds ?: throw JsonErrors.missingProperty("odds", "odds", reader),
                matchId = matchId ?: throw JsonErrors.missingProperty("matchId", "matchId", reader),
                selectionIds = selectionIds ?: throw JsonErrors.missingProperty("selectionIds", "selectionIds",
                        reader),
                selections = selections
        )
    }

    override fun toJson(writer: JsonWriter, value: ComboSelectionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("odds")
        oddsAdapter.toJson(writer, value.odds)
        writer.name("matchId")
        matchIdAdapter.toJson(writer, value.matchId)
        writer.name("selectionIds")
        selectionIdsAdapter.toJson(writer, value.selectionIds)
        writer.name("selections")
        selectionsAdapter.toJson(writer, value.selections)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ComboSelectionDto)"
    }
}
