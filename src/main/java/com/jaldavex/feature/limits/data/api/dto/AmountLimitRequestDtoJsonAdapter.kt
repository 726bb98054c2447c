/*
 * Moshi adapter for AmountLimitRequestDto that works with three keys. fromJson matches each key by
 * index in options and skips unknown keys. It requires frequency and amount, and throws if either
 * is null or absent. toJson writes the three names in a fixed order.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import limits.LimitFrequency
import limits.LimitUniverse

public class AmountLimitRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AmountLimitRequestDto>() {
    /**
     * The index order must match the branches 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("frequency", "universe", "amount")

    private val frequencyAdapter: JsonAdapter<LimitFrequency> =
        moshi.adapter(LimitFrequency::class.java, emptySet(), "frequency")

    private val universeAdapter: JsonAdapter<LimitUniverse?> =
        moshi.adapter(LimitUniverse::class.java, emptySet(), "universe")

    /**
     * Int::class.java is the primitive int type, unlike the boxed javaObjectType used for the
     * nullable numbers in AmountLimitDtoJsonAdapter.
     */
    private val amountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "amount")

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AmountLimitRequestDto").append(')')
    }

    /**
     * Nullable locals let a missing required key be detected after the loop, and a repeated key
     * overwrites the earlier value.
     */
    public override fun fromJson(reader: JsonReader): AmountLimitRequestDto {
        var frequency: LimitFrequency? = null
        var universe: LimitUniverse? = null
        var amount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for frequency or amount throws unexpectedNull right away.
                0 -> {
                    // frequency
                    frequency = frequencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency",
                            "frequency", reader)
                }
                1 -> {
                    // universe
                    universe = universeAdapter.fromJson(reader)
                }
                2 -> {
                    // amount
                    amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys are skipped together with their values, so an unexpected field
                    // does not fail the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order. An object that has only universe therefore throws
        // missingProperty for frequency before amount is ever checked.
        return AmountLimitRequestDto(
            frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
            universe = universe,
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        )
    }

    /**
     * A null DTO is rejected. A null universe is still handed to its delegate, while frequency and
     * amount are always present.
     */
    public override fun toJson(writer: JsonWriter, `value_`: AmountLimitRequestDto?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("frequency")
        frequencyAdapter.toJson(writer, `value_`.frequency)
        writer.name("universe")
        universeAdapter.toJson(writer, `value_`.universe)
        writer.name("amount")
        amountAdapter.toJson(writer, `value_`.amount)
        writer.endObject()
    }
}
