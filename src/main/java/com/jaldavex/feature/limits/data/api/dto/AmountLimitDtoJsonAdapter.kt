/*
 * Reads and writes AmountLimitDto as JSON through Moshi, resolving one delegate adapter per
 * property type when the adapter is constructed. fromJson walks the keys of the object and matches
 * each one by index against a fixed options table. It keeps the last value seen for each key and
 * skips any key it does not know. The required fields frequency and currency fail on an explicit
 * null while reading, and fail again afterwards if they never appeared. toJson writes all seven
 * keys in a fixed order.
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

public class AmountLimitDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AmountLimitDto>() {
    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for frequency
     * through 6 for cooldown, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("frequency", "universe", "amount",
            "ongoing_amount", "currency", "is_forced", "cooldown")

    private val frequencyAdapter: JsonAdapter<LimitFrequency> =
        moshi.adapter(LimitFrequency::class.java, emptySet(), "frequency")

    private val universeAdapter: JsonAdapter<LimitUniverse?> =
        moshi.adapter(LimitUniverse::class.java, emptySet(), "universe")

    /**
     * Uses the boxed Double type so that a JSON null can come back as null. This one adapter
     * serves both amount and ongoing_amount.
     */
    private val amountAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    private val currencyAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * Uses the boxed Boolean type for the same reason, so that is_forced may be null.
     */
    private val isForcedAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isForced")

    private val cooldownAdapter: JsonAdapter<CooldownAmountLimitDto?> =
        moshi.adapter(CooldownAmountLimitDto::class.java, emptySet(), "cooldown")

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AmountLimitDto").append(')')
    }

    /**
     * Every local starts as null, so a key that is absent stays null. Optional fields pass that
     * null straight through, and required fields are checked after the loop.
     */
    public override fun fromJson(reader: JsonReader): AmountLimitDto {
        var frequency: LimitFrequency? = null
        var universe: LimitUniverse? = null
        var amount: Double? = null
        var ongoingAmount: Double? = null
        var currency: String? = null
        var isForced: Boolean? = null
        var cooldown: CooldownAmountLimitDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for frequency throws unexpectedNull at this point, while the
                // nullable fields simply store the null.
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
                    amount = amountAdapter.fromJson(reader)
                }
                // The ongoing_amount value goes into ongoingAmount, which is later passed as the
                // ongoing property.
                3 -> {
                    // ongoing_amount
                    ongoingAmount = amountAdapter.fromJson(reader)
                }
                // currency is handled like frequency: a null value throws at once instead of being
                // stored.
                4 -> {
                    // currency
                    currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                            "currency", reader)
                }
                5 -> {
                    // isForced
                    isForced = isForcedAdapter.fromJson(reader)
                }
                6 -> {
                    // cooldown
                    cooldown = cooldownAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes both the unmatched name and its whole value, including any nested
                    // object or array, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its local null and throws missingProperty. For
        // example, an object holding only currency fails on frequency, while the absent optional
        // fields become null.
        return AmountLimitDto(
            frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
            universe = universe,
            amount = amount,
            ongoing = ongoingAmount,
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            isForced = isForced,
            cooldown = cooldown,
        )
    }

    public override fun toJson(writer: JsonWriter, `value_`: AmountLimitDto?) {
        // A null DTO is rejected outright instead of being written as a JSON null.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written with their JSON spellings, so ongoing is emitted as ongoing_amount.
        // Null field values go through the delegates, so whether their keys appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("frequency")
        frequencyAdapter.toJson(writer, `value_`.frequency)
        writer.name("universe")
        universeAdapter.toJson(writer, `value_`.universe)
        writer.name("amount")
        amountAdapter.toJson(writer, `value_`.amount)
        writer.name("ongoing_amount")
        amountAdapter.toJson(writer, `value_`.ongoing)
        writer.name("currency")
        currencyAdapter.toJson(writer, `value_`.currency)
        writer.name("is_forced")
        isForcedAdapter.toJson(writer, `value_`.isForced)
        writer.name("cooldown")
        cooldownAdapter.toJson(writer, `value_`.cooldown)
        writer.endObject()
    }
}
