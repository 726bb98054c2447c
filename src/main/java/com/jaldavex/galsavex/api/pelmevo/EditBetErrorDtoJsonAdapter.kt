/*
 * Converts EditBetErrorDto to and from JSON with Moshi's streaming API. It delegates to int,
 * string and SelectionOddsChangedInfoDto adapters obtained once from the Moshi instance. Only code
 * is required: fromJson throws if code is null or never seen. The two messages and the odds-change
 * object may be missing or null, and in that case they stay null.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditBetErrorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EditBetErrorDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "userMessage", "technicalMessage", "selectionOddsChangedInfo")

    /**
     * In Kotlin, Int::class.java is the primitive int class, so this is Moshi's int adapter; a
     * null code is still caught explicitly in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "code"
        )

    /**
     * Shared by userMessage and technicalMessage.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "userMessage"
        )

    /**
     * The nested object is decoded and encoded by whatever adapter Moshi resolves for
     * SelectionOddsChangedInfoDto.
     */
    private val nullableSelectionOddsChangedInfoDtoAdapter: JsonAdapter<SelectionOddsChangedInfoDto?> =
        moshi.adapter(
            SelectionOddsChangedInfoDto::class.java,
            emptySet(),
            "selectionOddsChangedInfo"
        )

    /**
     * Writes the four keys in options order. Null optional values go to their delegates, so the
     * writer's null handling decides how they appear.
     */
    override fun toJson(writer: JsonWriter, value: EditBetErrorDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value?.code)
        writer.name("userMessage")
        nullableStringAdapter.toJson(writer, value?.userMessage)
        writer.name("technicalMessage")
        nullableStringAdapter.toJson(writer, value?.technicalMessage)
        writer.name("selectionOddsChangedInfo")
        nullableSelectionOddsChangedInfoDtoAdapter.toJson(writer, value?.selectionOddsChangedInfo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): EditBetErrorDto {
        var code: Int? = null
        var userMessage: String? = null
        var technicalMessage: String? = null
        var selectionOddsChangedInfo: SelectionOddsChangedInfoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow options: 0 is code, 1 userMessage, 2 technicalMessage, 3
            // selectionOddsChangedInfo, and -1 an unknown key.
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull(
                            "code",
                            "code",
                            reader
                        )
                    }
                }

                1 -> userMessage = nullableStringAdapter.fromJson(reader)
                2 -> technicalMessage = nullableStringAdapter.fromJson(reader)
                3 -> selectionOddsChangedInfo = nullableSelectionOddsChangedInfoDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"userMessage":"x"} reads without error but fails here with missingProperty
        // for code.
        return if (code != null) {
            EditBetErrorDto(
                code = code,
                userMessage = userMessage,
                technicalMessage = technicalMessage,
                selectionOddsChangedInfo = selectionOddsChangedInfo
            )
        } else {
            throw Util.missingProperty(
                "code",
                "code",
                reader
            )
        }
    }

    override fun toString(): String {
        val typeName = "PelmeVoErrorDto"
        // The capacity of 37 equals 21 + 15 + 1, the exact length of the returned string.
        return StringBuilder(37).append("GeneratedJsonAdapter(").append(typeName).append(')').toString()
    }
}
