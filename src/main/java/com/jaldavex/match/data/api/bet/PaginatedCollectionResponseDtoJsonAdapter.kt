/*
 * Reads and writes PaginatedCollectionResponseDto as a JSON object with the single key bets,
 * ignoring any other keys when reading. The list is decoded through a List<BetResponseDto> adapter
 * from the supplied Moshi. A null list fails during the read with unexpectedNull, and an absent
 * one fails after the object closes with missingProperty.
 */
package com.jaldavex.match.data.api.bet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

class PaginatedCollectionResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaginatedCollectionResponseDto>() {
    /**
     * Only bets is recognized, at index 0; every other key yields -1 and is skipped along with its
     * value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bets")
    private val betsAdapter: JsonAdapter<List<BetResponseDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        BetResponseDto::class.java), emptySet(), "bets")

    override fun toString(): String = "GeneratedJsonAdapter(PaginatedCollectionResponseDto)"

    override fun fromJson(reader: JsonReader): PaginatedCollectionResponseDto {
        reader.beginObject()
        var bets: List<BetResponseDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bets = this.betsAdapter.fromJson(reader)
                    if (bets == null) {
                        val exception: JsonDataException = JsonErrors.unexpectedNull("bets", "bets", reader)
                        throw exception
                    }
                }
            }
        }
        reader.endObject()
        if (bets == null) {
            val exception: JsonDataException = JsonErrors.missingProperty("bets", "bets", reader)
            throw exception
        }
        // An empty JSON array passes both checks and gives an empty list.
        return PaginatedCollectionResponseDto(bets)
    }

    override fun toJson(writer: JsonWriter, value: PaginatedCollectionResponseDto?) {
        writePaginatedCollectionResponseDto(writer, value)
    }

    fun writePaginatedCollectionResponseDto(
        writer: JsonWriter,
        value: PaginatedCollectionResponseDto?,
    ) {
        // Writing requires a non-null value, and the output always holds exactly one key, bets,
        // with the list delegated to the list adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bets")
        this.betsAdapter.toJson(writer, value.bets)
        writer.endObject()
    }
}
