/*
 * Converts EndedCashoutValueDto to and from a JSON object with the keys reference, date_utc,
 * stake_amount and amount, and hands each value to a Moshi adapter for Int or String. fromJson
 * walks the object once and collects values into nullable locals, skipping keys it does not know.
 * It builds the DTO only after the object is closed and all four values are present. toJson
 * delegates to writeValue, which always writes the four keys in one fixed order.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class EndedCashoutValueDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EndedCashoutValueDto>() {
    /**
     * The position of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reference", "date_utc", "stake_amount", "amount")

    /**
     * This one Int adapter is shared by reference, stake_amount and amount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "reference")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dateUtc")

    override fun toJson(
        writer: JsonWriter,
        value: EndedCashoutValueDto?,
    ) {
        writeValue(writer, value)
    }

    override fun fromJson(reader: JsonReader): EndedCashoutValueDto {
        var reference: Int? = null
        var dateUtc: String? = null
        var stakeAmount: Int? = null
        var amount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while a key that never appears is only
                // caught after the loop.
                0 -> reference = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("reference", "reference", reader)
                1 -> dateUtc = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("dateUtc", "date_utc", reader)
                2 -> stakeAmount = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("stakeAmount", "stake_amount", reader)
                3 -> amount = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    // Dropping an unknown name together with its whole value, nested structures
                    // included, lets extra fields pass without breaking parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so an object holding only reference and amount
        // reports date_utc as missing.
        return EndedCashoutValueDto(
            reference = reference ?: throw JsonErrors.missingProperty("reference", "reference", reader),
            dateUtc = dateUtc ?: throw JsonErrors.missingProperty("dateUtc", "date_utc", reader),
            stakeAmount = stakeAmount ?: throw JsonErrors.missingProperty("stakeAmount", "stake_amount", reader),
            amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
        )
    }

    fun writeValue(
        writer: JsonWriter,
        value_: EndedCashoutValueDto?,
    ) {
        // Writing a null DTO always throws; null output needs this adapter wrapped with
        // nullSafe().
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

    override fun toString(): String = "GeneratedJsonAdapter(EndedCashoutValueDto)"
}
