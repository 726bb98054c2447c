/*
 * Converts BetEditionRequestDto to and from JSON. One string adapter serves both id fields, and
 * separate list adapters handle the two selection lists. fromJson collects keys into nullable
 * locals and then requires betId and requestUniqueId. The two lists stay optional, and toJson
 * always writes all four keys in a fixed order.
 */
package com.jaldavex.core.bet.data.api.dto.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

class BetEditionRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetEditionRequestDto>() {
    /**
     * The list order fixes the selectName indices 0 to 3 used in fromJson, so keys must not be
     * reordered independently of those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("betId", "requestUniqueId", "newSelections", "newComboSelections")
    /**
     * The string adapter is shared by betId and requestUniqueId, and the name passed here is only
     * the label Moshi attaches to this adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "betId")
    private val newSelectionsAdapter: JsonAdapter<List<BetEditionSelectionRequestDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BetEditionSelectionRequestDto::class.java
            ), emptySet(), "newSelections"
        )
    private val newComboSelectionsAdapter: JsonAdapter<List<BetEditionComboSelectionDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BetEditionComboSelectionDto::class.java
            ), emptySet(), "newComboSelections"
        )

    override fun fromJson(reader: JsonReader): BetEditionRequestDto {
        var betId: String? = null
        var uniqueId: String? = null
        // Both lists start as null and stay null when their key is absent, which the constructor
        // accepts.
        var newSelections: List<BetEditionSelectionRequestDto>? = null
        var newComboSelections: List<BetEditionComboSelectionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> betId = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("betId", "betId", reader)

                // Errors name both the Kotlin property uniqueId and its JSON key requestUniqueId,
                // because they differ.
                1 -> uniqueId = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("uniqueId", "requestUniqueId", reader)

                // There is no null check on the lists, so an explicit JSON null leaves the value
                // null instead of failing.
                2 -> newSelections = newSelectionsAdapter.fromJson(reader)
                3 -> newComboSelections = newComboSelectionsAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only betId and uniqueId are enforced here. For example, {"betId":"a"} fails on
        // requestUniqueId, while a missing newSelections gives null.
        return BetEditionRequestDto(
            betId = betId ?: throw JsonErrors.missingProperty("betId", "betId", reader),
            uniqueId = uniqueId ?: throw JsonErrors.missingProperty("uniqueId", "requestUniqueId", reader),
            newSelections = newSelections,
            newComboSelections = newComboSelections
        )
    }

    override fun toJson(writer: JsonWriter, value: BetEditionRequestDto?) {
        // A null DTO is rejected rather than written as JSON null, and callers needing that must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("betId")
        stringAdapter.toJson(writer, value.betId)
        writer.name("requestUniqueId")
        stringAdapter.toJson(writer, value.uniqueId)
        writer.name("newSelections")
        // The key is written even when the list is null, so the list adapter receives the null
        // value itself.
        newSelectionsAdapter.toJson(writer, value.newSelections)
        writer.name("newComboSelections")
        newComboSelectionsAdapter.toJson(writer, value.newComboSelections)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact result length: 21 characters of prefix, 20 of the type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BetEditionRequestDto").append(')')
    }
}
