/*
 * Reads and writes LegalAuthDto by handing its single nested object to whatever adapter Moshi
 * supplies for LegalAuthResultDto.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LegalAuthDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LegalAuthDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("legalAuthenticationResult")

    private val legalAuthResultDtoAdapter: JsonAdapter<LegalAuthResultDto?> = moshi.adapter(
        LegalAuthResultDto::class.java,
        emptySet<Annotation>(),
        "legalAuthenticationResult",
    )

    override fun fromJson(reader: JsonReader): LegalAuthDto {
        // No presence check follows the loop, so an absent key, or a nested read that returns
        // null, yields a DTO with a null result instead of an error.
        var legalAuthenticationResult: LegalAuthResultDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> legalAuthenticationResult = legalAuthResultDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values are skipped so they don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LegalAuthDto(legalAuthenticationResult = legalAuthenticationResult)
    }

    override fun toJson(writer: JsonWriter, value_: LegalAuthDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is always written before delegating, including when the result is null.
        writer.name("legalAuthenticationResult")
        legalAuthResultDtoAdapter.toJson(writer, value_.legalAuthenticationResult)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LegalAuthDto)"
}
