/*
 * Converts AutomaticWithdrawalRequestDto to and from a JSON object holding a single integer
 * amount. When reading, unknown keys are skipped and a duplicate key keeps its last value. A JSON
 * null or an absent amount raises a JSON error instead of producing a default.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

internal class AutomaticWithdrawalRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutomaticWithdrawalRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount")
    /**
     * This uses the primitive Int adapter, so a fractional or out-of-range number fails while
     * reading instead of being rounded.
     */
    private val amountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "amount")

    override fun toJson(writer: JsonWriter, value_: AutomaticWithdrawalRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AutomaticWithdrawalRequestDto {
        reader.beginObject()
        var amount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = amountAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader)
        return AutomaticWithdrawalRequestDto(
                amount = amount)
    }

    /**
     * A capacity of 51 matches the output length: 21 for the prefix, 29 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("AutomaticWithdrawalRequestDto").append(')') }
}
