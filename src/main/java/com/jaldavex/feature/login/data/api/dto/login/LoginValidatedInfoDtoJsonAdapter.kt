/*
 * Reads and writes LoginValidatedInfoDto as a JSON object through Moshi's streaming API and hands
 * each field to an adapter fetched once in the constructor. fromJson collects values into nullable
 * locals while it scans keys in any order, then builds the object. The access flag, tokens and
 * user id are required, so a missing key or an explicit null for any of them throws.
 * previous_login_date may be absent or null. toJson emits the four keys in a fixed order.
 */
package com.jaldavex.feature.login.data.api.dto.login

import com.jaldavex.user.api.TokensDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

internal class LoginValidatedInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginValidatedInfoDto>() {

    /**
     * The index of each name is the branch number used in fromJson, so this order must match the
     * when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("is_restricted_access", "previous_login_date",
            "tokens", "user_id")

    /**
     * The !! relies on Boolean and Long having primitive Java types, which both do.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
            "isRestrictedAccess")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "previousLoginDate")

    private val tokensDtoAdapter: JsonAdapter<TokensDto> =
        moshi.adapter(TokensDto::class.java, emptySet(), "tokens")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "userId")


    override fun fromJson(reader: JsonReader): LoginValidatedInfoDto {
        // The locals are nullable so that a field not seen yet can be told apart from a real
        // value, even for the Boolean and Long fields.
        var isRestrictedAccess: Boolean? = null
        var previousLoginDate: String? = null
        var tokens: TokensDto? = null
        var userId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required field fails at once on an explicit JSON null, and the error names
                // both the property and its JSON key.
                0 -> isRestrictedAccess = booleanAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "isRestrictedAccess", "is_restricted_access", reader
                    )

                // There is no check here, so a null and a missing previous_login_date both leave
                // the field null.
                1 -> previousLoginDate = nullableStringAdapter.fromJson(reader)
                2 -> tokens = tokensDtoAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "tokens", "tokens", reader
                    )

                3 -> userId = longAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "userId", "user_id", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested parts included, so reading
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null was never present, and missingProperty is thrown for
        // the first such field in argument order.
        return LoginValidatedInfoDto(
            isRestrictedAccess = isRestrictedAccess ?: throw JsonErrors.missingProperty(
                "isRestrictedAccess", "is_restricted_access", reader
            ),
            previousLoginDate = previousLoginDate,
            tokens = tokens ?: throw JsonErrors.missingProperty("tokens", "tokens", reader),
            userId = userId ?: throw JsonErrors.missingProperty("userId", "user_id",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginValidatedInfoDto?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_restricted_access")
        booleanAdapter.toJson(writer, value.isRestrictedAccess)
        writer.name("previous_login_date")
        nullableStringAdapter.toJson(writer, value.previousLoginDate)
        writer.name("tokens")
        tokensDtoAdapter.toJson(writer, value.tokens)
        writer.name("user_id")
        longAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    /**
     * The capacity of 43 is the exact length of the built text.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LoginValidatedInfoDto").append(')')
    }
}
