/*
 * Converts ProfileAmountLimitDto to and from a three-key JSON object. frequency and amount must be
 * present and non-null, while universe may be absent or null. fromJson keeps each value in a
 * nullable local while scanning the keys and rejects a decoded null for a required key at once. A
 * required key that is still missing is reported only after the object closes. toJson writes all
 * three keys in order.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import limits.LimitFrequency
import limits.LimitUniverse

class ProfileAmountLimitDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileAmountLimitDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "frequency",
        "universe",
        "amount"
    )

    private val frequencyAdapter: JsonAdapter<LimitFrequency> =
        moshi.adapter<LimitFrequency>(LimitFrequency::class.java, emptySet(), "frequency")

    private val universeAdapter: JsonAdapter<LimitUniverse?> =
        moshi.adapter<LimitUniverse?>(LimitUniverse::class.java, emptySet(), "universe")

    private val amountAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "amount"
    )

    override fun toString(): String =
        StringBuilder(43).append("GeneratedJsonAdapter(").append("ProfileAmountLimitDto").append(')').toString()

    override fun fromJson(reader: JsonReader): ProfileAmountLimitDto {
        // Locals are nullable even for required fields, so that null can mean the key has not been
        // seen yet until the final check.
        var `frequency`: LimitFrequency? = null
        var `universe`: LimitUniverse? = null
        var `amount`: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    `frequency` = this.frequencyAdapter.fromJson(reader)
                    // A key that is present but decodes to null is rejected at that point through
                    // JsonErrors.unexpectedNull, before any later keys are read.
                    if (`frequency` == null) {
                        throw JsonErrors.unexpectedNull("frequency", "frequency", reader)
                    }
                }
                // universe is optional: a null or absent value passes through as null.
                1 -> `universe` = this.universeAdapter.fromJson(reader)
                2 -> {
                    `amount` = this.amountAdapter.fromJson(reader)
                    if (`amount` == null) {
                        throw JsonErrors.unexpectedNull("amount", "amount", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are caught here; e.g. {"amount": 10.5} has no frequency key, so
        // this throws the missingProperty error for frequency instead of building a value.
        return ProfileAmountLimitDto(
            `frequency`
                ?: throw JsonErrors.missingProperty("frequency", "frequency", reader),
            `universe`,
            `amount` ?: throw JsonErrors.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileAmountLimitDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        return writer.run {
            beginObject()
            name("frequency")
            this@ProfileAmountLimitDtoJsonAdapter.frequencyAdapter.toJson(writer, value_.frequency)
            name("universe")
            this@ProfileAmountLimitDtoJsonAdapter.universeAdapter.toJson(writer, value_.universe)
            name("amount")
            this@ProfileAmountLimitDtoJsonAdapter.amountAdapter.toJson(writer, value_.amount)
            endObject()
        }
    }
}
