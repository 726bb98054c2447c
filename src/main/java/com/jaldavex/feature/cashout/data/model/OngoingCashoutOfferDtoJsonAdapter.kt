/*
 * Reads and writes OngoingCashoutOfferDto as a JSON object and hands each value to a Moshi adapter
 * for String, Double or Boolean. fromJson gathers the four values into nullable locals in a single
 * pass and ignores unknown keys. After the object closes, it builds the DTO or throws for the
 * first absent field. toJson goes through writeValue, which emits bet_id, status, amount and
 * cancels_bonus in that order.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class OngoingCashoutOfferDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OngoingCashoutOfferDto>() {
    /**
     * Each name's index is the case number that selectName yields below, so this list and the when
     * branches must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bet_id", "status", "amount", "cancels_bonus")

    /**
     * Both bet_id and status are read and written through this single String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "betId")

    /**
     * Because amount is parsed as a Double, a JSON integer such as 5 becomes 5.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "amount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "cancelsBonus")

    override fun toJson(
        writer: JsonWriter,
        value: OngoingCashoutOfferDto?,
    ) {
        writeValue(writer, value)
    }

    override fun fromJson(reader: JsonReader): OngoingCashoutOfferDto {
        var betId: String? = null
        var status: String? = null
        var amount: Double? = null
        var cancelsBonus: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from options yields -1 and falls to the skip branch.
            when (reader.selectName(options)) {
                // A present key with a null value is rejected here, whereas an absent key is
                // reported only after the loop.
                0 -> betId = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("betId", "bet_id", reader)
                1 -> status = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("status", "status", reader)
                2 -> amount = doubleAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("amount", "amount", reader)
                3 -> cancelsBonus = booleanAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("cancelsBonus", "cancels_bonus", reader)
                -1 -> {
                    // Skipping both the name and its full value keeps the reader positioned at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Values are checked in declaration order, so JSON lacking both status and amount reports
        // status.
        return OngoingCashoutOfferDto(
            betId = betId ?: throw JsonErrors.missingProperty("betId", "bet_id", reader),
            status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
            amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
            cancelsBonus = cancelsBonus ?: throw JsonErrors.missingProperty("cancelsBonus", "cancels_bonus", reader),
        )
    }

    fun writeValue(
        writer: JsonWriter,
        value_: OngoingCashoutOfferDto?,
    ) {
        // A null DTO always throws here; wrapping the adapter with nullSafe() is the way to write
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("bet_id")
        stringAdapter.toJson(writer, value_.betId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("cancels_bonus")
        booleanAdapter.toJson(writer, value_.cancelsBonus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OngoingCashoutOfferDto)"
}
