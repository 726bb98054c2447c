/*
 * Converts InsuranceEligibilityDto to and from a JSON object whose four keys are all required.
 * fromJson matches each key by its position in options and reads it with the Int, Boolean or
 * Double adapter into a nullable local. It skips unknown keys and builds the DTO only after the
 * object is closed, so a missing key fails at the end rather than mid-read. toJson writes the same
 * four keys in a fixed order.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class InsuranceEligibilityDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InsuranceEligibilityDto>() {
    /**
     * Key order here fixes the indexes 0 to 3 that selectName returns and fromJson switches on, so
     * reordering one without the other would route values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "min_selections",
            "enable_for_freebet",
            "enable_for_live",
            "ratio",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet<Annotation>(), "minSelections")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "enabledForFreebet")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet<Annotation>(), "ratio")

    override fun fromJson(reader: JsonReader): InsuranceEligibilityDto {
        // Null means the key has not been seen yet; a repeated key simply overwrites the earlier
        // value.
        var minSelections: Int? = null
        var enabledForFreebet: Boolean? = null
        var enabledForLive: Boolean? = null
        var ratio: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> minSelections = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("minSelections", "min_selections", reader)
                1 -> enabledForFreebet = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("enabledForFreebet", "enable_for_freebet", reader)
                2 -> enabledForLive = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("enabledForLive", "enable_for_live", reader)
                3 -> ratio = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("ratio", "ratio", reader)
                -1 -> {
                    // selectName gave -1 for a name not in options, so the name and its whole
                    // value, nested or not, are consumed to keep the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null means its key never appeared; for example
        // {"min_selections":2,"ratio":1.5} throws missingProperty for enabledForFreebet, the first
        // one checked.
        return InsuranceEligibilityDto(
            minSelections = minSelections ?: throw missingProperty("minSelections", "min_selections", reader),
            enabledForFreebet = enabledForFreebet
                ?: throw missingProperty("enabledForFreebet", "enable_for_freebet", reader),
            enabledForLive = enabledForLive
                ?: throw missingProperty("enabledForLive", "enable_for_live", reader),
            ratio = ratio ?: throw missingProperty("ratio", "ratio", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: InsuranceEligibilityDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min_selections")
        intAdapter.toJson(writer, value_.minSelections)
        writer.name("enable_for_freebet")
        booleanAdapter.toJson(writer, value_.enabledForFreebet)
        writer.name("enable_for_live")
        booleanAdapter.toJson(writer, value_.enabledForLive)
        writer.name("ratio")
        doubleAdapter.toJson(writer, value_.ratio)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InsuranceEligibilityDto)"
}
