/*
 * Converts BetEditionComboSelectionDto to and from a JSON object keyed selectionIds, odds and
 * matchId. The constructor builds the three value adapters once from Moshi, and fromJson and
 * toJson pass each field through them. Keys are read in any order into nullable locals, and the
 * DTO is built only after the object closes.
 */
package com.jaldavex.core.bet.data.api.dto.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

class BetEditionComboSelectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetEditionComboSelectionDto>() {
    /**
     * The position in this list is the index selectName returns, so it must stay in step with the
     * 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selectionIds", "odds", "matchId")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "selectionIds"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!, emptySet(), "odds"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "matchId"
    )

    override fun fromJson(reader: JsonReader): BetEditionComboSelectionDto {
        // Each local stays null until its key is read, and a key that appears twice keeps its last
        // value.
        var selectionIds: List<String>? = null
        var odds: Double? = null
        var matchId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> selectionIds = listOfStringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("selectionIds", "selectionIds", reader)

                1 -> odds = doubleAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("odds", "odds", reader)

                2 -> matchId = longAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("matchId", "matchId", reader)

                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here, so an object holding only selectionIds and
        // odds fails on matchId.
        return BetEditionComboSelectionDto(
            selectionIds = selectionIds ?: throw JsonErrors.missingProperty(
                "selectionIds",
                "selectionIds",
                reader
            ),
            odds = odds ?: throw JsonErrors.missingProperty("odds", "odds", reader),
            matchId = matchId ?: throw JsonErrors.missingProperty("matchId", "matchId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BetEditionComboSelectionDto?) {
        // A null DTO is rejected rather than written as JSON null, and callers needing that must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectionIds")
        listOfStringAdapter.toJson(writer, value.selectionIds)
        writer.name("odds")
        doubleAdapter.toJson(writer, value.odds)
        writer.name("matchId")
        longAdapter.toJson(writer, value.matchId)
        writer.endObject()
    }

    /**
     * Capacity 49 is the exact result length: 21 characters of prefix, 27 of the type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BetEditionComboSelectionDto").append(')')
    }
}
