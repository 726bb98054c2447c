/*
 * Reads and writes TokenDto as a JSON object with string keys auth and context, through one String
 * adapter shared by both fields. Parsing accepts the keys in any order and skips unrecognized
 * ones. It builds the DTO only after the object closes and both values have been seen.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonErrors

class TokenDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TokenDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("auth", "context")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "auth")

    /**
     * Writes auth before context, and a null TokenDto throws, so callers with nullable values need
     * the nullSafe wrapper that the message names.
     */
    override fun toJson(writer: JsonWriter, value: TokenDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auth")
        stringAdapter.toJson(writer, value.auth)
        writer.name("context")
        stringAdapter.toJson(writer, value.context)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TokenDto {
        reader.beginObject()
        var auth: String? = null
        var context: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either key throws here, and a repeated key keeps the last
                    // value.
                    auth = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("auth", "auth", reader)
                }
                1 -> {
                    context = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("context", "context", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For input {"auth":"a"}, this throws for context, because the loop ended with context
        // still null.
        val authNonNull = auth ?: throw JsonErrors.missingProperty("auth", "auth", reader)
        val contextNonNull = context ?: throw JsonErrors.missingProperty("context", "context", reader)

        return TokenDto(authNonNull, contextNonNull)
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TokenDto").append(')')
    }
}
