/*
 * Converts JSON objects to and from InsuranceBetRegulatorOptionDto. All three keys are required,
 * so there is no default mask and no reflective constructor. fromJson rejects a null value as soon
 * as it is read and a missing key after the object ends. toJson writes type, eligibility and rate
 * in that order.
 */
package com.jaldavex.user.api

import app.user.mapping.RegulatorType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class InsuranceBetRegulatorOptionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InsuranceBetRegulatorOptionDto>() {

    /**
     * The index that selectName returns here must stay aligned with the branches 0 to 2 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "type",
            "eligibility",
            "rate",
        )

    private val typeAdapter: JsonAdapter<RegulatorType> = moshi.adapter(
            RegulatorType::class.java,
            emptySet(),
            "type",
        )

    private val eligibilityAdapter: JsonAdapter<InsuranceEligibilityDto> = moshi.adapter(
            InsuranceEligibilityDto::class.java,
            emptySet(),
            "eligibility",
        )

    private val rateAdapter: JsonAdapter<Double> = moshi.adapter(
            Double::class.java,
            emptySet(),
            "rate",
        )

    override fun fromJson(reader: JsonReader): InsuranceBetRegulatorOptionDto {
        var type: RegulatorType? = null
        var eligibility: InsuranceEligibilityDto? = null
        var rate: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in any of the three keys throws unexpectedNull at once and does not
                // wait for the end of the object.
                0 -> type = typeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type", reader)
                1 -> eligibility = eligibilityAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "eligibility", "eligibility", reader)
                2 -> rate = rateAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("rate", "rate", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only after endObject. For example, an object with only type and
        // rate throws missingProperty for eligibility once the whole object has been consumed.
        return InsuranceBetRegulatorOptionDto(
            type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
            eligibility = eligibility ?: throw JsonErrors.missingProperty("eligibility", "eligibility", reader),
            rate = rate ?: throw JsonErrors.missingProperty("rate", "rate", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: InsuranceBetRegulatorOptionDto?) {
        // A null DTO throws; nullSafe() is required to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("eligibility")
        eligibilityAdapter.toJson(writer, value.eligibility)
        writer.name("rate")
        rateAdapter.toJson(writer, value.rate)
        writer.endObject()
    }

    /**
     * 52 is the exact result length: 21 characters for the prefix, 30 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("InsuranceBetRegulatorOptionDto").append(')')
    }
}
