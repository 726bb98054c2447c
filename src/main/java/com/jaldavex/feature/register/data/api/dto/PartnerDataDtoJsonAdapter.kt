/*
 * Maps PartnerDataDto to and from a JSON object in which every field is optional. fromJson has no
 * null or missing-key checks, so it raises no such errors of its own. Both keys go through one
 * String adapter, and unknown keys are skipped.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adaptateur Moshi pour [PartnerDataDto]
 */
class PartnerDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PartnerDataDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("partner", "area")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "partner")

    override fun fromJson(reader: JsonReader): PartnerDataDto {
        var partner: String? = null
        var area: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty object {} therefore yields PartnerDataDto(null, null), and a repeated
                // key keeps its last value.
                0 -> partner = nullableStringAdapter.fromJson(reader)
                1 -> area = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PartnerDataDto(
            partner = partner,
            area = area
        )
    }

    /**
     * Both keys are written even when null. Whether a null field appears as null or is dropped
     * follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: PartnerDataDto?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("partner")
        nullableStringAdapter.toJson(writer, value.partner)
        writer.name("area")
        nullableStringAdapter.toJson(writer, value.area)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PartnerDataDto)"
}
