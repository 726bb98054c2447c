/*
 * Converts BankAccountRequestDto to and from a JSON object with a single "iban" string property.
 * fromJson matches keys through the options table and reads values with the string adapter, and
 * toJson writes the same key, so both directions use one name.
 */
package com.jaldavex.iban.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class BankAccountRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BankAccountRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("iban")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "iban")

    /**
     * The capacity 43 is the label's exact length: 21 characters of prefix, 21 of the type name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BankAccountRequestDto").append(')')
    }

    override fun fromJson(reader: JsonReader): BankAccountRequestDto {
        reader.beginObject()
        var iban: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "iban" appears twice, the later value wins, and an explicit JSON null throws
                // at once.
                0 -> iban = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("iban", "iban", reader)
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A missing "iban" is detected only after the whole object has been read, by the null
        // check in the constructor call.
        reader.endObject()
        return BankAccountRequestDto(
            iban ?: throw JsonErrors.missingProperty("iban", "iban", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: BankAccountRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iban")
        stringAdapter.toJson(writer, value_.iban)
        writer.endObject()
    }
}
