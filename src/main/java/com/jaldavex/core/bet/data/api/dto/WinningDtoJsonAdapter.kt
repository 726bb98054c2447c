/*
 * Converts WinningDto to and from a JSON object with the keys amount, unit and type, all of them
 * required. fromJson reads the keys in any order into local variables, skips unknown keys, and
 * builds the DTO only after the closing brace. toJson hands off to writeDto, which writes the
 * three keys in a fixed order. One string adapter serves both unit and type.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class WinningDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WinningDto>() {
    /**
     * The order here sets the numbers matched in fromJson: amount is 0, unit is 1 and type is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "unit", "type")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
            emptySet(), "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "unit")

    public override fun toJson(writer: JsonWriter, value: WinningDto?) {
        writeDto(writer, value)
    }

    public override fun fromJson(reader: JsonReader): WinningDto {
        var amount: Double? = null
        var unit: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. For
            // {"amount":2.5,"unit":"EUR","type":"x","extra":1} the key extra hits -1 and is
            // skipped, giving WinningDto(2.5, "EUR", "x").
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = doubleAdapter.fromJson(reader) ?:
                            throw JsonErrors.unexpectedNull("amount", "amount", reader)
                }
                1 -> {
                    unit = stringAdapter.fromJson(reader) ?:
                            throw JsonErrors.unexpectedNull("unit", "unit", reader)
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?:
                            throw JsonErrors.unexpectedNull("type", "type", reader)
                }
            }
        }
        reader.endObject()
        // An explicit JSON null fails at once while reading, but an absent key fails only here,
        // after the whole object has been consumed.
        return WinningDto(amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
                unit ?: throw JsonErrors.missingProperty("unit", "unit", reader), type ?:
                throw JsonErrors.missingProperty("type", "type", reader))
    }

    public fun writeDto(writer: JsonWriter, value: WinningDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * The capacity of 32 is the exact length of the result: 21 characters of prefix, 10 for the
     * name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("WinningDto").append(')')
    }
}
