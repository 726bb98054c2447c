/*
 * Converts AutomaticWithdrawalDto to and from a JSON object by walking the stream directly. toJson
 * writes both keys every time, in a fixed order. fromJson accepts keys in any order and skips
 * unknown ones. It requires amount to be present and non-null, while currency may be missing or
 * null. The value adapters are looked up once, from the given Moshi, when the adapter is built.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

internal class AutomaticWithdrawalDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutomaticWithdrawalDto>() {
    /**
     * The indexes here must match the when branches in fromJson: 0 is amount, 1 is currency.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")
    private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "amount")
    private val currencyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currency")

    override fun toJson(writer: JsonWriter, value_: AutomaticWithdrawalDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AutomaticWithdrawalDto {
        reader.beginObject()
        var amount: Double? = null
        var currency: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for amount fails at once, and a repeated key simply overwrites the
                // earlier value.
                0 -> amount = amountAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("amount", "amount", reader)
                1 -> currency = currencyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader)
        return AutomaticWithdrawalDto(
                amount = amount,
                currency = currency)
    }

    /**
     * A capacity of 44 is exactly the output length: 21 characters for the prefix, 22 for the
     * class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AutomaticWithdrawalDto").append(')') }
}
