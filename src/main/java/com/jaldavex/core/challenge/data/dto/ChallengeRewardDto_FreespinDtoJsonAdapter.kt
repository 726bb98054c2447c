/*
 * Serializes FreespinDto as a JSON object that holds one double under amount, and parses it back.
 * Parsing walks every key of the object, keeps the last amount seen, ignores any other key and
 * throws if amount is null or never appears. Serializing rejects a null value and writes the
 * amount key alone.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChallengeRewardDto_FreespinDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChallengeRewardDto.FreespinDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "amount",
        )
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!,
            emptySet(),
            "amount",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ChallengeRewardDto.FreespinDto)"

    override fun fromJson(reader: JsonReader): ChallengeRewardDto.FreespinDto {
        var amount: Double? = null
        // Throws if the next token is not the start of an object, so the reader must be positioned
        // on this reward's opening brace.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "amount",
                            "amount",
                            reader,
                        )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ChallengeRewardDto.FreespinDto(
            amount ?: throw Util
                .missingProperty(
                    "amount",
                    "amount",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ChallengeRewardDto.FreespinDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Inside run the writer is the receiver, so beginObject, name and endObject act on the
        // same writer that is passed to doubleAdapter.
        writer.run {
            beginObject()
            name("amount")
            doubleAdapter.toJson(writer, value.amount)
            endObject()
        }
    }
}
