/*
 * Reads and writes AmountDto as a flat JSON object with a number under "value" and a string under
 * "unit". It uses one adapter per field type from the Moshi instance. When reading, both keys are
 * required and other keys are ignored. Writing emits value and then unit.
 */
package com.jaldavex.feature.evretix.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.JsonErrors

class AmountDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AmountDto>() {

    /**
     * Branch 0 reads value and branch 1 reads unit, matching the positions in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "unit")

    override fun toJson(writer: JsonWriter, value: AmountDto?) {
        // A null object is rejected instead of being written as JSON null, and callers that need
        // null output wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, value.value)

        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AmountDto {
        // Null here means a key has not been seen yet, which is how a missing key is detected
        // after the loop.
        var value: Double? = null
        var unit: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = doubleAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("value__", "value", reader)
                }
                1 -> {
                    unit = stringAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("unit", "unit", reader)
                }
                else -> {
                    // An unmatched name stays unconsumed by selectName, so skipName must run
                    // before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"value":2.5}, the loop ends with unit still null, so construction throws the
        // missing-property error for unit.
        return AmountDto(
            value = value ?: throw JsonErrors.missingProperty("value__", "value", reader),
            unit = unit ?: throw JsonErrors.missingProperty("unit", "unit", reader)
        )
    }

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("AmountDto").append(')') }
    }
}
