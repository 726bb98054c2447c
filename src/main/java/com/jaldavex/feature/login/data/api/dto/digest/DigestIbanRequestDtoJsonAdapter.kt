/*
 * Reads and writes DigestIbanRequestDto as a JSON object with a single "iban" key through Moshi's
 * streaming API. Both directions route the value through a String adapter obtained once from
 * Moshi. fromJson ignores other keys and throws if iban is null or absent.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DigestIbanRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DigestIbanRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("iban")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "iban")

    override fun fromJson(reader: JsonReader): DigestIbanRequestDto {
        var iban: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> iban = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iban", "iban", reader)
                -1 -> {
                    // An unknown key needs both skipName and skipValue so that the key and its
                    // whole value, nested or not, are consumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DigestIbanRequestDto(
            iban = iban ?: throw Util.missingProperty("iban", "iban", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DigestIbanRequestDto?) {
    // toJson rejects a null DTO outright, so callers that write nullable values must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

        writer.beginObject()
        writer.name("iban")
        stringAdapter.toJson(writer, value_.iban)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DigestIbanRequestDto").append(')')
    }
}
