/*
 * Converts AdjustmentDto to and from a JSON object, passing both nested amounts through one
 * AmountDto adapter taken from the Moshi instance. Reading accepts the keys in any order and skips
 * unknown ones. It fails when either key is absent or null. Writing always emits "amount" and then
 * "new_winnings".
 */
package com.jaldavex.feature.evretix.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.JsonErrors

class AdjustmentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AdjustmentDto>() {

    /**
     * selectName returns a name's position in this list, so branches 0 and 1 below depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "new_winnings")

    private val amountDtoAdapter: JsonAdapter<AmountDto> = moshi.adapter(AmountDto::class.java, emptySet(), "amount")

    override fun toJson(writer: JsonWriter, value: AdjustmentDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        amountDtoAdapter.toJson(writer, value.amount)

        writer.name("new_winnings")
        amountDtoAdapter.toJson(writer, value.winnings)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AdjustmentDto {
        var amount: AmountDto? = null
        var winnings: AmountDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an unknown key yields -1 and falls
            // to else.
            when (reader.selectName(options)) {
                0 -> {
                    amount = amountDtoAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("amount", "amount", reader)
                }
                1 -> {
                    winnings = amountDtoAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("winnings", "new_winnings", reader)
                }
                else -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is checked only after the whole object is read, so {"amount":{...}} alone fails
        // here on new_winnings.
        return AdjustmentDto(
            amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
            winnings = winnings ?: throw JsonErrors.missingProperty("winnings", "new_winnings", reader)
        )
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("AdjustmentDto").append(')') }
    }
}
