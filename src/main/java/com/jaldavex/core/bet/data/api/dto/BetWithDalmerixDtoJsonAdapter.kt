/*
 * Converts BetWithDalmerixDto to and from a JSON object with the keys bet and display. Each value
 * is passed to the Moshi adapter for its type. Both adapters are looked up once, when this adapter
 * is built, and reused on every call. Reading requires bet to be present and non-null, while
 * display may be absent or null.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class BetWithDalmerixDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BetWithDalmerixDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bet", "display")

    private val betAdapter: JsonAdapter<BetResponseDto> =
        moshi.adapter(BetResponseDto::class.java, emptySet(), "bet")

    private val displayAdapter: JsonAdapter<BetDisplayDto?> =
        moshi.adapter(BetDisplayDto::class.java, emptySet(), "display")

    override fun toJson(writer: JsonWriter, value: BetWithDalmerixDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bet")
        betAdapter.toJson(writer, value.bet)
        writer.name("display")
        displayAdapter.toJson(writer, value.display)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BetWithDalmerixDto {
        var bet: BetResponseDto? = null
        var display: BetDisplayDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, so the when branches must follow that
            // key order. An index of -1 means an unknown key, and both its name and its value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> bet = betAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("bet", "bet", reader)
                1 -> display = displayAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing bet fails here only after the whole object has been consumed. If a key
        // repeats, the last value read is the one kept.
        return BetWithDalmerixDto(
            bet = bet ?: throw JsonErrors.missingProperty("bet", "bet", reader),
            display = display
        )
    }

    /**
     * 40 is the exact length of "GeneratedJsonAdapter(BetWithDalmerixDto)": 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BetWithDalmerixDto").append(')')
    }
}
