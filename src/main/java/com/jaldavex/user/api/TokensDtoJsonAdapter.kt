/*
 * Converts TokensDto to and from a JSON object with the keys access_token, refresh_token and
 * x_client_token. fromJson reads the keys in any order into local variables and skips unknown
 * keys. It then checks that both required strings are present before building the object. toJson
 * writes all three keys in a fixed order. Nested x_client_token values go through a TokenDto
 * adapter taken from the Moshi instance passed to the constructor.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class TokensDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TokensDto>() {
    /**
     * Indices 0, 1 and 2 from selectName map to the when branches in fromJson, so reordering these
     * names means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
        "x_client_token")

    /**
     * One String adapter serves both token fields; the field name passed here labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accessToken")

    private val tokenDtoAdapter: JsonAdapter<TokenDto?> = moshi.adapter(TokenDto::class.java,
        emptySet(), "xClientToken")

    /**
     * The capacity of 31 is the exact length of GeneratedJsonAdapter(TokensDto): 21 + 9 + 1
     * characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TokensDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TokensDto {
        var accessToken: String? = null
        var refreshToken: String? = null
        var xClientToken: TokenDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    if (accessToken == null) {
                        throw JsonErrors.unexpectedNull("accessToken", "access_token", reader)
                    }
                }

                1 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    if (refreshToken == null) {
                        throw JsonErrors.unexpectedNull("refreshToken", "refresh_token", reader)
                    }
                }

                // x_client_token may be absent or an explicit null; both leave xClientToken null
                // without an error.
                2 -> xClientToken = tokenDtoAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are reported here, after the object is closed, while an explicit null was
        // already rejected inside the loop.
        if (accessToken == null) {
            throw JsonErrors.missingProperty("accessToken", "access_token", reader)
        }
        if (refreshToken == null) {
            throw JsonErrors.missingProperty("refreshToken", "refresh_token", reader)
        }
        return TokensDto(
            accessToken = accessToken,
            refreshToken = refreshToken,
            xClientToken = xClientToken,
        )
    }

    override fun toJson(writer: JsonWriter, value: TokensDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("x_client_token")
        tokenDtoAdapter.toJson(writer, value.xClientToken)
        writer.endObject()
    }
}
