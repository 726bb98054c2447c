/*
 * Reads and writes DistrictDto as a JSON object with three required string keys, sharing one
 * String adapter for all of them. fromJson accepts the keys in any order, skips unknown ones and
 * stores each value in a nullable local. It builds the DTO only after endObject. A missing key
 * fails there with missingProperty, while an explicit null fails as soon as it is read, with
 * unexpectedNull. toJson always writes the keys in the fixed options order.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class DistrictDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DistrictDto>() {
    /**
     * This order must match the when branches in fromJson: 0 is code, 1 is displayName, 2 is
     * legacyJaldavexId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "district_code", "district_display_name", "district_legacy_jaldavex_id"
    )

    /**
     * This one adapter is requested under the name code, but it also reads and writes displayName
     * and legacyJaldavexId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )

    override fun fromJson(reader: JsonReader): DistrictDto {
        var code: String? = null
        var displayName: String? = null
        var legacyJaldavexId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When the key is not in options, selectName returns -1 without consuming the name,
            // which is why that branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "code", "district_code", reader
                )
                1 -> displayName = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "displayName", "district_display_name", reader
                )
                2 -> legacyJaldavexId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "legacyJaldavexId", "district_legacy_jaldavex_id", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in the order code, displayName, legacyJaldavexId, so when several keys
        // are absent the error names code first.
        return DistrictDto(
            code = code ?: throw JsonErrors.missingProperty("code", "district_code", reader),
            displayName = displayName ?: throw JsonErrors.missingProperty("displayName",
                "district_display_name", reader),
            legacyJaldavexId = legacyJaldavexId ?: throw JsonErrors.missingProperty("legacyJaldavexId",
                "district_legacy_jaldavex_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DistrictDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("district_code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("district_display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("district_legacy_jaldavex_id")
        stringAdapter.toJson(writer, value_.legacyJaldavexId)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DistrictDto").append(')')
    }
}
