/*
 * Converts AddressRequestDto to and from a JSON object with the keys address_line_1,
 * address_line_2, postal_code and city. Reading matches each key against a fixed options list and
 * stores its value in a local. The object is built only after the closing brace, and reading fails
 * if any of the four keys was null or absent. Writing emits the same four keys in that fixed
 * order.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonErrors

class AddressRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AddressRequestDto>() {
    /**
     * Each key's position here is the number matched in the when branches of fromJson, so any
     * reordering or inserted key must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address_line_1",
        "address_line_2",
        "postal_code",
        "city",
    )
    /**
     * A single String adapter is reused for all four properties, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "addressLine1")
    override fun fromJson(reader: JsonReader): AddressRequestDto {
        var addressLine1: String? = null
        var addressLine2: String? = null
        var postalCode: String? = null
        var city: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; if a key
            // appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> addressLine1 = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("addressLine1", "address_line_1", reader)
                1 -> addressLine2 = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("addressLine2", "address_line_2", reader)
                2 -> postalCode = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("postalCode", "postal_code", reader)
                3 -> city = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("city", "city", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so an object that lacks city fails only once the whole
        // object has been consumed. The error names both the Kotlin property and the JSON key.
        return AddressRequestDto(
            addressLine1 = addressLine1 ?: throw JsonErrors.missingProperty("addressLine1", "address_line_1", reader),
            addressLine2 = addressLine2 ?: throw JsonErrors.missingProperty("addressLine2", "address_line_2", reader),
            postalCode = postalCode ?: throw JsonErrors.missingProperty("postalCode", "postal_code", reader),
            city = city ?: throw JsonErrors.missingProperty("city", "city", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressRequestDto?) {
        writeAddressRequest(writer, value)
    }

    /**
     * Rejects a null value rather than writing JSON null; as the message says, callers who need
     * null output must wrap the adapter with nullSafe.
     */
    fun writeAddressRequest(writer: JsonWriter, value_: AddressRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_line_1")
        stringAdapter.toJson(writer, value_.addressLine1)
        writer.name("address_line_2")
        stringAdapter.toJson(writer, value_.addressLine2)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddressRequestDto)"
}
