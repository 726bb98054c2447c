/*
 * Converts DigestBirthdateRequestDto to and from a one-field JSON object using Moshi's streaming
 * reader and writer. Both directions pass the field's value through a String adapter fetched once
 * from the Moshi instance at construction. Reading skips unknown keys, and it throws if birthdate
 * is null or never appears.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DigestBirthdateRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DigestBirthdateRequestDto>() {
    /**
     * selectName returns index 0 when the key is "birthdate" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("birthdate")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "birthdate")

    override fun fromJson(reader: JsonReader): DigestBirthdateRequestDto {
        var birthdate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once instead of leaving the local null, which would
                // later be reported as a missing property.
                0 -> birthdate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthdate", "birthdate", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DigestBirthdateRequestDto(
            birthdate = birthdate ?: throw Util.missingProperty("birthdate", "birthdate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DigestBirthdateRequestDto?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

        writer.beginObject()
        writer.name("birthdate")
        stringAdapter.toJson(writer, value_.birthdate)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DigestBirthdateRequestDto").append(')')
    }
}
