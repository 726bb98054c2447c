/*
 * Maps FreebetDto to and from a JSON object whose only known key is amount, which is read and
 * written as a double. When reading, unknown keys are skipped, a null amount fails at once, and a
 * missing amount fails after the object closes; both errors are reported against amount. When
 * writing, the object is always {"amount": n}.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChallengeRewardDto_FreebetDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChallengeRewardDto.FreebetDto>() {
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

    override fun toString(): String = "GeneratedJsonAdapter(ChallengeRewardDto.FreebetDto)"

    override fun fromJson(reader: JsonReader): ChallengeRewardDto.FreebetDto {
        var amount: Double? = null
        reader.beginObject()
        // With {"amount":5,"note":"x"}, the first key matches index 0 and sets 5.0, and the second
        // returns -1 and is skipped, giving FreebetDto(5.0).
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

        // This runs after endObject, so a missing amount is detected only once the whole object
        // has been read.
        return ChallengeRewardDto.FreebetDto(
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
        value: ChallengeRewardDto.FreebetDto?,
    ) {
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
