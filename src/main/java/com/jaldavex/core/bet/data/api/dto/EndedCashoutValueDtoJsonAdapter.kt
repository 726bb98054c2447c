/*
 * Converts EndedCashoutValueDto to and from a JSON object keyed reference, date_utc, stake_amount
 * and amount, with one int adapter shared by the three integer fields and a string adapter for the
 * date. Reading fills a nullable local per key and builds the DTO only after the object closes, so
 * a missing key is reported once the whole object is consumed. Writing emits the four keys in that
 * same fixed order.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

internal class EndedCashoutValueDtoJsonAdapter(
    moshi: Moshi,
): JsonAdapter<EndedCashoutValueDto>() {

    /**
     * Key positions here are the indices fromJson's when branches match on (0 reference, 3
     * amount), so reordering this list without the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reference", "date_utc", "stake_amount", "amount")

    /**
     * Shared by reference, stake_amount and amount; a fractional value such as 12.5 makes the read
     * fail because it only accepts whole ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "reference")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dateUtc")

    /**
     * Capacity 42 is exactly the label length: 21 for the prefix with its open parenthesis, 20 for
     * the class name, 1 for the close.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EndedCashoutValueDto").append(')')
    }

    override fun fromJson(reader: JsonReader): EndedCashoutValueDto {
        var reference: Int? = null
        var dateUtc: String? = null
        var stakeAmount: Int? = null
        var amount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unrecognised name, so both the
                    // name and its whole value are skipped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, while a repeated key simply overwrites the
                // earlier value.
                0 -> reference = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("reference", "reference", reader)
                1 -> dateUtc = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("dateUtc", "date_utc", reader)
                2 -> stakeAmount = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("stakeAmount", "stake_amount", reader)
                3 -> amount = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("amount", "amount", reader)
            }
        }
        reader.endObject()
        // Any key absent from the object throws here, after endObject, naming both the property
        // and its JSON key.
        return EndedCashoutValueDto(
            reference = reference ?: throw JsonErrors.missingProperty("reference", "reference", reader),
            dateUtc = dateUtc ?: throw JsonErrors.missingProperty("dateUtc", "date_utc", reader),
            stakeAmount = stakeAmount ?: throw JsonErrors.missingProperty("stakeAmount", "stake_amount", reader),
            amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EndedCashoutValueDto?) {
        // Null is refused rather than written as JSON null; callers needing null output must wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reference")
        intAdapter.toJson(writer, value_.reference)
        writer.name("date_utc")
        stringAdapter.toJson(writer, value_.dateUtc)
        writer.name("stake_amount")
        intAdapter.toJson(writer, value_.stakeAmount)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
