/*
 * Reads and writes IbanValidationCriterionDto as a JSON object whose keys country_code and length
 * map to countryCode and length. The order of the options table fixes the indices 0 and 1 that
 * fromJson dispatches on, and toJson writes the keys in that same order.
 */
package com.jaldavex.iban.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class IbanValidationCriterionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IbanValidationCriterionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("country_code", "length")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "countryCode")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "length")

    /**
     * 48 is the label's exact length: 21 prefix characters, 26 for the type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("IbanValidationCriterionDto").append(')')
    }

    override fun fromJson(reader: JsonReader): IbanValidationCriterionDto {
        reader.beginObject()
        var countryCode: String? = null
        var length: Int? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there,
            // and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> countryCode = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("countryCode", "country_code", reader)
                // An explicit JSON null for length throws instead of leaving the field unset.
                1 -> length = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("length", "length", reader)
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property that is still null here was absent from the object, and countryCode is
        // checked first, so it is reported when both are missing.
        return IbanValidationCriterionDto(
            countryCode ?: throw JsonErrors.missingProperty("countryCode", "country_code", reader),
            length ?: throw JsonErrors.missingProperty("length", "length", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: IbanValidationCriterionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("length")
        intAdapter.toJson(writer, value_.length)
        writer.endObject()
    }
}
