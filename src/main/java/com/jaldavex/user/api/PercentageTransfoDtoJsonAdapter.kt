/*
 * Reads and writes PercentageTransfoDto, mapping the Kotlin property numberOfSelection to the JSON
 * key number_of_selections and percentage to percentage. Both keys are required and non-null.
 * fromJson fills boxed locals while skipping unknown keys, then builds the object. toJson always
 * writes both keys in the same order.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

internal class PercentageTransfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PercentageTransfoDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("number_of_selections", "percentage")

    /**
     * Adapters are looked up for the primitive types, since neither field may be null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "numberOfSelection")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet<Annotation>(), "percentage")

    override fun toJson(
        writer: JsonWriter,
        value: PercentageTransfoDto?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number_of_selections")
        intAdapter.toJson(writer, value.numberOfSelection)
        writer.name("percentage")
        doubleAdapter.toJson(writer, value.percentage)
        writer.endObject()
    }

    /**
     * Boxed locals stay null until their key is read, which is how a missing key is detected after
     * the loop.
     */
    override fun fromJson(reader: JsonReader): PercentageTransfoDto {
        var numberOfSelection: Int? = null
        var percentage: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null result throws unexpectedNull with the Kotlin name first and the JSON name
                // second.
                0 -> numberOfSelection = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "numberOfSelection",
                        "number_of_selections",
                        reader
                    )

                1 -> percentage = doubleAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("percentage", "percentage", reader)
            }
        }
        reader.endObject()
        // Missing keys throw missingProperty; for example, {"percentage": 0.5} alone fails on
        // number_of_selections.
        return PercentageTransfoDto(
            numberOfSelection = numberOfSelection
                ?: throw JsonErrors.missingProperty(
                    "numberOfSelection",
                    "number_of_selections",
                    reader
                ),
            percentage = percentage
                ?: throw JsonErrors.missingProperty("percentage", "percentage", reader)
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PercentageTransfoDto)"
}
