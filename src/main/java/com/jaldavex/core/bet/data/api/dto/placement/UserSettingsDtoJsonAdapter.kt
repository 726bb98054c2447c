/*
 * Reads and writes UserSettingsDto as a JSON object with a single required key, autoAcceptType,
 * through a String adapter from Moshi. fromJson skips every other key, and if autoAcceptType
 * appears more than once, the last value wins. toJson throws on a null value before writing
 * anything.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UserSettingsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserSettingsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("autoAcceptType")
    private val autoAcceptTypeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "autoAcceptType")

    override fun fromJson(reader: JsonReader): UserSettingsDto {
        var autoAcceptTypeSetValue: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, while an absent key fails
                // after the loop with missingProperty.
                0 ->
                    autoAcceptTypeSetValue = autoAcceptTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("autoAcceptType", "autoAcceptType", reader)
            }
        }

        // Consumes the closing brace before the required-key check, so a missing key is reported
        // only after the whole object has been read.
        reader.endObject()

        return UserSettingsDto(
            autoAcceptType = autoAcceptTypeSetValue
                ?: throw missingProperty("autoAcceptType", "autoAcceptType", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UserSettingsDto?) {
        // Wrapping this adapter with nullSafe makes it write JSON null instead of reaching this
        // throw.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("autoAcceptType")
        autoAcceptTypeAdapter.toJson(writer, value.autoAcceptType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserSettingsDto)"
}
