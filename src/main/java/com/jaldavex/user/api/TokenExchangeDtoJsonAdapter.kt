/*
 * Converts TokenExchangeDto to and from the one-key JSON object {"token": ...}. Reading loops over
 * every key but keeps only token. It constructs the DTO after the object closes and fails if token
 * was absent or null.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonErrors

class TokenExchangeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TokenExchangeDto>() {
    /**
     * Only index 0 exists, so every other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun toJson(writer: JsonWriter, value: TokenExchangeDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TokenExchangeDto {
        reader.beginObject()
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("token", "token", reader)
                }
                -1 -> {
                    // Both calls are needed because selectName leaves an unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"other":1} passes through the loop without error but throws here, because
        // token stayed null.
        val tokenNonNull = token ?: throw JsonErrors.missingProperty("token", "token", reader)

        return TokenExchangeDto(tokenNonNull)
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TokenExchangeDto").append(')')
    }
}
