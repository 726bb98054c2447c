/*
 * Reads and writes NoTaxOnStakeRegulatorOptionDto as a JSON object with two required keys, type
 * and eligibility. Each key is delegated to the adapter Moshi supplies for its class. fromJson
 * collects both into nullable locals, skipping unknown keys, then builds the object. A JSON null
 * and a missing key each end in a thrown error.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import app.user.mapping.RegulatorType

internal class NoTaxOnStakeRegulatorOptionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoTaxOnStakeRegulatorOptionDto>() {
    /**
     * Index 0 is type and 1 is eligibility, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "eligibility")

    private val typeAdapter: JsonAdapter<RegulatorType> =
        moshi.adapter(RegulatorType::class.java, emptySet<Annotation>(), "type")

    private val eligibilityAdapter: JsonAdapter<NoTaxEligibilityDto> =
        moshi.adapter(NoTaxEligibilityDto::class.java, emptySet<Annotation>(), "eligibility")

    override fun toJson(
        writer: JsonWriter,
        value: NoTaxOnStakeRegulatorOptionDto?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("eligibility")
        eligibilityAdapter.toJson(writer, value.eligibility)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NoTaxOnStakeRegulatorOptionDto {
        var type: RegulatorType? = null
        var eligibility: NoTaxEligibilityDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws unexpectedNull at once, naming both the Kotlin
                // property and the JSON key.
                0 -> type = typeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type", reader)

                1 -> eligibility = eligibilityAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("eligibility", "eligibility", reader)
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, which throws missingProperty here; a duplicate
        // key just overwrites the earlier value.
        return NoTaxOnStakeRegulatorOptionDto(
            type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
            eligibility = eligibility ?: throw JsonErrors.missingProperty("eligibility", "eligibility", reader)
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(NoTaxOnStakeRegulatorOptionDto)"
}
