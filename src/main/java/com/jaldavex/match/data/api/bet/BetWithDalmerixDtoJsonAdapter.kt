/*
 * Converts between a JSON object and BetWithDalmerixDto by handing each field to a Moshi adapter
 * resolved once when this adapter is built. fromJson reads keys in any order into locals and
 * builds the DTO only after the object closes. toJson writes bet before display.
 */
package com.jaldavex.match.data.api.bet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

/**
 * Reads and writes BetWithDalmerixDto. bet is required and display is optional.
 */
class BetWithDalmerixDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BetWithDalmerixDto>() {

    /**
     * selectName returns 0 for bet, 1 for display and -1 for any other key, and the when branches
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bet", "display")

    private val betAdapter: JsonAdapter<BetResponseDto> = moshi.adapter(
        BetResponseDto::class.java,
        emptySet(),
        "bet"
    )

    private val displayAdapter: JsonAdapter<BetDisplayDto?> = moshi.adapter(
        BetDisplayDto::class.java,
        emptySet(),
        "display"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(BetWithDalmerixDto)"
    }

    override fun fromJson(reader: JsonReader): BetWithDalmerixDto {
        reader.beginObject()
        var bet: BetResponseDto? = null
        var display: BetDisplayDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for bet fails here at once, while an absent bet key is caught only
                // after endObject, by missingProperty.
                0 -> bet = betAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("bet", "bet", reader)
                1 -> display = displayAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BetWithDalmerixDto(
            bet = bet ?: throw JsonErrors.missingProperty("bet", "bet", reader),
            display = display
        )
    }

    fun toJsonValue(writer: JsonWriter, value: BetWithDalmerixDto?) {
        // Null is rejected rather than written as JSON null, so callers that need null output must
        // use nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("bet")
        betAdapter.toJson(writer, value.bet)
        writer.name("display")
        displayAdapter.toJson(writer, value.display)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: BetWithDalmerixDto?) {
        toJsonValue(writer, value)
    }
}
