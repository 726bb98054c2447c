/*
 * Converts BankAccountDto to and from a JSON object holding only iban. fromJson skips unknown keys
 * and rejects an explicit null as soon as it is read. readRest closes the object and then rejects
 * an absent iban. toJson refuses a null value and otherwise writes a one-key object.
 */
package com.jaldavex.iban.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import kotlin.collections.emptySet

class BankAccountDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BankAccountDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("iban")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "iban",
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(BankAccountDto)"

    override fun fromJson(reader: JsonReader): BankAccountDto {
        var iban: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated iban key overwrites the earlier value, so only the last one is kept.
                0 ->
                    iban =
                        stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                            "iban",
                            "iban",
                            reader,
                        )
            }
        }

        return readRest(
            reader,
            iban,
        )
    }

    private fun readRest(
        reader: JsonReader,
        iban: String?,
    ): BankAccountDto {
        // An input of {} reaches here with iban null and throws missingProperty, while
        // {"iban":null} has already failed in the loop.
        reader.endObject()
        if (iban == null) {
            throw JsonErrors.missingProperty("iban", "iban", reader)
        }

        return BankAccountDto(
            iban = iban,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BankAccountDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("iban")
        stringAdapter.toJson(writer, value_.iban)
        writer.endObject()
    }
}
