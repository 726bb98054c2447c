/*
 * Converts AutomaticWithdrawalDto to and from JSON with Moshi, using one delegate adapter per
 * field type and an options table whose order fixes the indices that fromJson matches on. Reading
 * accepts keys in any order, skips unknown keys and builds the DTO only after the object is
 * closed. Writing emits all three keys in a fixed order.
 */
package com.jaldavex.feature.payment.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutomaticWithdrawalDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AutomaticWithdrawalDto>() {

    /**
     * Indices 0, 1 and 2 in fromJson refer to these names in this order.
     */
    private val options = JsonReader.Options.of("withdrawal_amount_total", "withdrawal_while_unsafe",
        "withdrawal_currency")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "amount")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "failed")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    override fun toString(): String {
        return "GeneratedJsonAdapter(AutomaticWithdrawalDto)"
    }

    override fun fromJson(reader: JsonReader): AutomaticWithdrawalDto {
        var amount: Double? = null
        var failed: Boolean? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known key, or -1 for any other key. A key repeated
            // in the object overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A value that decodes to null is rejected at once, with both the property name
                // and the JSON key, so it is never treated as missing later.
                0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "withdrawal_amount_total", reader)
                1 -> failed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failed",
                        "withdrawal_while_unsafe", reader)
                2 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                        "withdrawal_currency", reader)
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, so construction fails with
        // missingProperty. For example, a body with only withdrawal_amount_total and
        // withdrawal_currency fails on failed.
        return AutomaticWithdrawalDto(
            amount = amount ?: throw Util.missingProperty("amount", "withdrawal_amount_total",
                    reader),
            failed = failed ?: throw Util.missingProperty("failed", "withdrawal_while_unsafe",
                    reader),
            currency = currency ?: throw Util.missingProperty("currency", "withdrawal_currency",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutomaticWithdrawalDto?) {
        // A null DTO is rejected here; wrapping this adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("withdrawal_amount_total")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("withdrawal_while_unsafe")
        booleanAdapter.toJson(writer, value_.failed)
        writer.name("withdrawal_currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
