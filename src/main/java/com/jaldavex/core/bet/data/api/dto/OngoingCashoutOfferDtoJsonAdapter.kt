/*
 * Reads and writes OngoingCashoutOfferDto as a JSON object keyed bet_id, status, amount and
 * cancels_bonus, with a string adapter shared by the id and status, a double adapter for the
 * amount and a boolean adapter for the bonus flag. fromJson holds each field in a nullable local
 * until the object ends, then requires all four to be present. toJson writes the keys in the same
 * order as the options list.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

internal class OngoingCashoutOfferDtoJsonAdapter(
    moshi: Moshi,
): JsonAdapter<OngoingCashoutOfferDto>() {

    /**
     * Index order matters: when branch 0 fills betId and 3 fills cancelsBonus, so this list and
     * the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bet_id", "status", "amount", "cancels_bonus")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "betId")

    /**
     * Accepts both whole and fractional JSON numbers, so an amount of 5 reads as 5.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "amount")

    /**
     * Only JSON true or false is accepted; a quoted "true" or 1 fails the read.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "cancelsBonus")

    /**
     * Capacity 44 matches the label: 21 for the prefix, 22 for the class name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("OngoingCashoutOfferDto").append(')')
    }

    override fun fromJson(reader: JsonReader): OngoingCashoutOfferDto {
        var betId: String? = null
        var status: String? = null
        var amount: Double? = null
        var cancelsBonus: Boolean? = null
        reader.beginObject()
        // Loops until the object has no more names; keys may arrive in any order, and a key
        // repeated later wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is still unread after selectName returns -1, so it and its
                    // value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                } 0 ->
                    betId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("betId", "bet_id", reader)
                1 ->
                    status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status", reader)
                // A JSON null here throws immediately instead of leaving amount unset.
                2 ->
                    amount = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("amount", "amount", reader)
                3 ->
                    cancelsBonus = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("cancelsBonus", "cancels_bonus", reader)
            }
        }
        reader.endObject()
        // Reached after endObject; each still-null local means its key never appeared, and the
        // first one found throws.
        return OngoingCashoutOfferDto(
            betId = betId ?: throw JsonErrors.missingProperty("betId", "bet_id", reader),
            status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
            amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
            cancelsBonus = cancelsBonus ?: throw JsonErrors.missingProperty("cancelsBonus", "cancels_bonus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OngoingCashoutOfferDto?) {
        // A null offer cannot be written directly; nullSafe() turns it into JSON null.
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
}
