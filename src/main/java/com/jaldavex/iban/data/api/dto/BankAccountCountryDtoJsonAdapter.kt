/*
 * Converts BankAccountCountryDto to and from a JSON object whose keys are countryCode and lenght.
 * Both properties are required and have no defaults, so no mask or reflective constructor is
 * needed. A JSON null fails inside the read loop. An absent key fails in readRest after the object
 * is closed. Errors name both the Kotlin property and its JSON key, which differ for length.
 */
package com.jaldavex.iban.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import kotlin.collections.emptySet

class BankAccountCountryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BankAccountCountryDto>() {
    /**
     * Index 1 is the JSON key lenght, which fills the length property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("countryCode", "lenght")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "countryCode",
        )

    /**
     * Requested as the primitive int type, yet fromJson still returns a nullable Int, so a JSON
     * null can be rejected below.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType ?: Int::class.java,
            emptySet(),
            "length",
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(BankAccountCountryDto)"

    override fun fromJson(reader: JsonReader): BankAccountCountryDto {
        var countryCode: String? = null
        // Both start null, and any that is still null after the loop means its key never appeared.
        var length: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    countryCode = stringAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull(
                            "countryCode",
                            "countryCode",
                            reader,
                        )
                }
                1 -> {
                    // A repeated key overwrites the earlier value, so only the last one is kept.
                    length = intAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull(
                            "length",
                            "lenght",
                            reader,
                        )
                }
            }
        }

        return readRest(
            reader,
            countryCode,
            length,
        )
    }

    private fun readRest(
        reader: JsonReader,
        countryCode: String?,
        length: Int?,
    ): BankAccountCountryDto {
        reader.endObject()

        if (countryCode == null) {
            throw JsonErrors.missingProperty("countryCode", "countryCode", reader)
        }
        // For example {"countryCode":"DE"} passes the first check and throws here, naming length
        // and lenght.
        if (length == null) {
            throw JsonErrors.missingProperty("length", "lenght", reader)
        }

        return BankAccountCountryDto(
            countryCode = countryCode,
            length = length,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BankAccountCountryDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        // Written under lenght so the output reads back through the same options.
        writer.name("lenght")
        intAdapter.toJson(writer, value_.length)
        writer.endObject()
    }
}
