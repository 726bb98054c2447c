/*
 * Converts a login reply between JSON and LoginResponseDto through Moshi's streaming reader and
 * writer. fromJson walks the object once. It matches each key against a fixed options table and
 * hands the value to a per-field adapter that the Moshi instance supplies at construction. Status
 * is the only field that must be present and non-null. toJson writes all four keys in a fixed
 * order and passes the optional blocks to their adapters even when they are null.
 */
package com.jaldavex.feature.login.data.api.dto.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import loginstatus.LoginStatusDto

internal class LoginResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponseDto>() {

    /**
     * The position of each name here is the number that selectName returns in fromJson, so this
     * order must match the when branches 0 to 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("digest_info", "failed_info",
            "status", "validated_info")

    /**
     * The last argument names the Kotlin property, which Moshi uses when it reports errors for
     * this field.
     */
    private val nullableDigestInfoDtoAdapter: JsonAdapter<DigestInfoDto?> =
        moshi.adapter(DigestInfoDto::class.java, emptySet(), "digestInfo")

    private val nullableLoginFailedInfoDtoAdapter:
            JsonAdapter<LoginFailedInfoDto?> =
        moshi.adapter(LoginFailedInfoDto::class.java, emptySet(), "failedInfo")

    private val loginStatusDtoAdapter: JsonAdapter<LoginStatusDto> =
        moshi.adapter(LoginStatusDto::class.java, emptySet(), "status")

    private val nullableLoginValidatedInfoDtoAdapter:
            JsonAdapter<LoginValidatedInfoDto?> =
        moshi.adapter(LoginValidatedInfoDto::class.java, emptySet(),
            "validatedInfo")


    override fun fromJson(reader: JsonReader): LoginResponseDto {
        // Every local starts null, so a key absent from the JSON leaves its field null; for status
        // this is caught after the loop.
        var digestInfo: DigestInfoDto? = null
        var failedInfo: LoginFailedInfoDto? = null
        var status: LoginStatusDto? = null
        var validatedInfo: LoginValidatedInfoDto? = null

        reader.beginObject()
        // Keys may come in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> digestInfo = nullableDigestInfoDtoAdapter.fromJson(reader)
                1 -> failedInfo = nullableLoginFailedInfoDtoAdapter.fromJson(reader)
                // An explicit JSON null for status fails here at once, apart from the missing-key
                // check below.
                2 -> status = loginStatusDtoAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "status", "status", reader
                    )

                3 -> validatedInfo = nullableLoginValidatedInfoDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested objects and arrays whole, so unknown fields of any
                    // shape are passed over.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If status never appeared, missingProperty is thrown here, while the three optional
        // blocks simply stay null.
        return LoginResponseDto(
            digestInfo = digestInfo,
            failedInfo = failedInfo,
            status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
            validatedInfo = validatedInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginResponseDto?) {
        if (value == null) {
            // A null value is rejected rather than written; per the message, callers that need
            // null output wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("digest_info")
        nullableDigestInfoDtoAdapter.toJson(writer, value.digestInfo)
        writer.name("failed_info")
        nullableLoginFailedInfoDtoAdapter.toJson(writer, value.failedInfo)
        writer.name("status")
        loginStatusDtoAdapter.toJson(writer, value.status)
        writer.name("validated_info")
        nullableLoginValidatedInfoDtoAdapter.toJson(writer, value.validatedInfo)
        writer.endObject()
    }

    /**
     * The capacity of 38 is the exact length of the text built here.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LoginResponseDto").append(')')
    }
}
