/*
 * Reads and writes a DistrictDto as a JSON object with the keys name, legacyId and code. One
 * string adapter serves both string keys, and a long adapter reads legacyId. fromJson collects
 * values into nullable locals and checks for missing keys only after endObject. toJson writes the
 * three keys in that fixed order.
 */
package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi's adapter for [DistrictDto] in the form its code generator gives the other stored-steps DTOs
 * (TownDtoJsonAdapter): every property is required, unknown keys are skipped.
 */
internal class DistrictDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DistrictDto>() {
    /**
     * Indices from selectName follow this order: 0 is name, 1 is legacyId, 2 is code. Reordering
     * this list means reordering the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "legacyId", "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * legacyId is read through Moshi's adapter for Kotlin's Long class, which takes a JSON number
     * such as 42.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "legacyId")

    override fun fromJson(reader: JsonReader): DistrictDto {
        var name: String? = null
        var legacyId: Long? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null, such as "name":null, throws at once instead of
                // leaving the field unset.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> legacyId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacyId", "legacyId", reader)
                2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws here. When all three keys are present, the DTO is built in one
        // step.
        return DistrictDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            legacyId = legacyId ?: throw Util.missingProperty("legacyId", "legacyId", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DistrictDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("legacyId")
        longAdapter.toJson(writer, value_.legacyId)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DistrictDto)"
}
