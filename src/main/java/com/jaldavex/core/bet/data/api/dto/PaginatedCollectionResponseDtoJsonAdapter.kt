/*
 * Converts PaginatedCollectionResponseDto to and from a JSON object whose only recognised key is
 * bets. The list adapter is obtained from Moshi for List of BetResponseDto, so each array element
 * is handled by whatever adapter Moshi holds for BetResponseDto. Reading ignores other keys and
 * requires bets to be present and non-null; writing emits just that one key.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

internal class PaginatedCollectionResponseDtoJsonAdapter(
    moshi: Moshi,
): JsonAdapter<PaginatedCollectionResponseDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("bets")

    /**
     * The parameterized List type lets Moshi pick a collection adapter that delegates each element
     * to BetResponseDto's adapter.
     */
    private val listAdapter: JsonAdapter<List<BetResponseDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, BetResponseDto::class.java), emptySet(), "bets")

    /**
     * Capacity 52 fits the label exactly: 21 for the prefix, 30 for the class name, 1 for the
     * close.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("PaginatedCollectionResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): PaginatedCollectionResponseDto {
        var bets: List<BetResponseDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array yields an empty list, but a JSON null throws.
                0 -> bets = listAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("bets", "bets", reader)
            }
        }
        reader.endObject()
        // Throws when the object had no bets key at all.
        return PaginatedCollectionResponseDto(
            bets = bets ?: throw JsonErrors.missingProperty("bets", "bets", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaginatedCollectionResponseDto?) {
        // Null responses must go through nullSafe() to be written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bets")
        listAdapter.toJson(writer, value_.bets)
        writer.endObject()
    }
}
