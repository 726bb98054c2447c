/*
 * Converts CasinoVirtualMoneyDto to and from a JSON object with a single numeric amount key.
 * Reading requires that key: a missing amount and a null amount each raise an exception that names
 * it, while unknown keys are skipped. Writing always emits exactly that one key.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChallengeRewardDto_CasinoVirtualMoneyDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChallengeRewardDto.CasinoVirtualMoneyDto>() {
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

    override fun toString(): String = "GeneratedJsonAdapter(ChallengeRewardDto.CasinoVirtualMoneyDto)"

    override fun fromJson(reader: JsonReader): ChallengeRewardDto.CasinoVirtualMoneyDto {
        // Held as nullable so the check after the loop can tell an absent key from any number,
        // including zero.
        var amount: Double? = null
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
        // Consumes the closing brace, which leaves the reader just after this object for whatever
        // reads next.
        reader.endObject()

        return ChallengeRewardDto.CasinoVirtualMoneyDto(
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
        value: ChallengeRewardDto.CasinoVirtualMoneyDto?,
    ) {
        // A null value is refused here, and the message points callers to nullSafe() for writing
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("amount")
            doubleAdapter.toJson(writer, value.amount)
            endObject()
        }
    }
}
