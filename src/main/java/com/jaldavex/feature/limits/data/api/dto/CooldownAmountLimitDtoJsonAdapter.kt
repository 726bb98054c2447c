/*
 * Converts CooldownAmountLimitDto to and from a JSON object with a numeric amount and an
 * activation_date. fromJson reads keys in any order and skips unknown ones, and it requires both
 * fields. A JSON null fails at the field itself, while an absent key fails only after endObject.
 * Dates go through whatever Date adapter the supplied Moshi provides, so that adapter decides the
 * wire format.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.util.Date

internal class CooldownAmountLimitDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CooldownAmountLimitDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "activation_date")
    private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "amount")
    private val activationDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "activationDate")

    override fun toJson(writer: JsonWriter, value_: CooldownAmountLimitDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("activation_date")
        activationDateAdapter.toJson(writer, value_.activationDate)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CooldownAmountLimitDto {
        reader.beginObject()
        var amount: Double? = null
        var activationDate: Date? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = amountAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("amount", "amount", reader)
                // The JsonErrors calls pass both names, Kotlin first and then JSON, for example
                // activationDate and activation_date.
                1 -> activationDate = activationDateAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("activationDate", "activation_date", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader)
        // Both checks run after the object closes; if amount is absent, the first check throws and
        // activationDate is never checked.
        activationDate = activationDate ?: throw JsonErrors.missingProperty("activationDate", "activation_date", reader)
        return CooldownAmountLimitDto(
                amount = amount,
                activationDate = activationDate)
    }

    /**
     * 44 = 21 for the prefix + 22 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CooldownAmountLimitDto").append(')') }
}
