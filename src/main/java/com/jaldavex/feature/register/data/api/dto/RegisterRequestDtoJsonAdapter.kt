/*
 * Converts RegisterRequestDto to and from JSON. The nested registration model and partner data are
 * delegated to adapters resolved from the supplied Moshi instance. fromJson collects the four keys
 * into nullable locals, then checks that registerModel and footprint were both present. toJson
 * writes all four keys in a fixed order. The key gSko carries partnerData in both directions.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

internal class RegisterRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterRequestDto>() {
    /**
     * selectName returns a key's index in this list, and the when branches in fromJson follow the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "registerModel",
        "gSko",
        "footprint",
        "urlReferrer",
    )
    /**
     * Uses whatever adapter the Moshi instance supplies for RegisterModelDto.
     */
    private val registerModelAdapter: JsonAdapter<RegisterModelDto> =
        moshi.adapter(
            RegisterModelDto::class.java,
            emptySet(),
            "registerModel",
        )

    /**
     * Declared with a nullable type, so a null result is stored as is instead of failing as it
     * does for registerModel and footprint.
     */
    private val partnerDataAdapter: JsonAdapter<PartnerDataDto?> =
        moshi.adapter(
            PartnerDataDto::class.java,
            emptySet(),
            "partnerData",
        )

    private val footprintAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "footprint",
        )

    private val urlReferrerAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "urlReferrer",
        )

    /**
     * Required keys fail in two distinct ways. An explicit null fails inside the loop through
     * unexpectedNull. A key that never appears fails after the loop through missingProperty. A
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RegisterRequestDto {
        var registerModel: RegisterModelDto? = null
        var partnerData: PartnerDataDto? = null
        var footprint: String? = null
        var urlReferrer: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    registerModel = registerModelAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull(
                            "registerModel",
                            "registerModel",
                            reader,
                        )
                }
                // gSko may be absent or null; either way partnerData stays null.
                1 -> partnerData = partnerDataAdapter.fromJson(reader)
                2 -> {
                    footprint = footprintAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("footprint", "footprint", reader)
                }
                3 -> urlReferrer = urlReferrerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The required checks run only after endObject, once every key has had its chance to
        // appear.
        return RegisterRequestDto(
            registerModel = registerModel
                ?: throw JsonErrors.missingProperty(
                    "registerModel",
                    "registerModel",
                    reader,
                ),
            partnerData = partnerData,
            footprint = footprint
                ?: throw JsonErrors.missingProperty("footprint", "footprint", reader),
            urlReferrer = urlReferrer,
        )
    }

    /**
     * Writes every key, including gSko and urlReferrer when they are null. A null request is
     * refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RegisterRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("registerModel")
        registerModelAdapter.toJson(writer, value.registerModel)

        writer.name("gSko")
        partnerDataAdapter.toJson(writer, value.partnerData)

        writer.name("footprint")
        footprintAdapter.toJson(writer, value.footprint)

        writer.name("urlReferrer")
        urlReferrerAdapter.toJson(writer, value.urlReferrer)

        writer.endObject()
    }

    /**
     * 40 = 21 for "GeneratedJsonAdapter(" + 18 for "RegisterRequestDto" + 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("RegisterRequestDto")
        append(')')
    }
}
