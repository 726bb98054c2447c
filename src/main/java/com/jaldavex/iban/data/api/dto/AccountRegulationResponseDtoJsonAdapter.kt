/*
 * Converts AccountRegulationResponseDto to and from a JSON object with the keys username and
 * legalAuth. Neither property is required, so fromJson never fails on a missing key and only
 * records in mask0 which keys appeared. readRest uses the plain constructor when both appeared.
 * Otherwise it uses a reflected default-argument constructor, cached in constructorRef, and passes
 * the mask so that absent properties take their defaults. toJson always writes both names,
 * username first.
 */
package com.jaldavex.iban.data.api.dto

import com.jaldavex.user.api.LegalAuthResultDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class AccountRegulationResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountRegulationResponseDto>() {
    /**
     * Index 0 is username and index 1 is legalAuth; the when branches below rely on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("username", "legalAuth")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "username",
        )

    private val nullableLegalAuthResultDtoAdapter: JsonAdapter<LegalAuthResultDto> =
        moshi.adapter(
            LegalAuthResultDto::class.java,
            emptySet(),
            "legalAuth",
        )

    @Volatile
    private var constructorRef: Constructor<AccountRegulationResponseDto>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(AccountRegulationResponseDto)"

    override fun fromJson(reader: JsonReader): AccountRegulationResponseDto {
        var username: String? = null
        var legalAuth: LegalAuthResultDto? = null
        // Bit 0 tracks username and bit 1 tracks legalAuth; a bit left set means that key never
        // appeared and its default should apply.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    legalAuth = nullableLegalAuthResultDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }

        return readRest(
            reader,
            username,
            legalAuth,
            mask0,
        )
    }

    private fun readRest(
        reader: JsonReader,
        username: String?,
        legalAuth: LegalAuthResultDto?,
        mask0: Int,
    ): AccountRegulationResponseDto {
        // An empty object reaches here with mask -1 and yields both defaults, because nothing is
        // required.
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared, so both keys appeared; input with only username
        // leaves -2 and takes the reflective path, where legalAuth gets its default.
        if (mask0 == -4) {
            return AccountRegulationResponseDto(
                username,
                legalAuth,
            )
        } else {
            // Defaults for absent properties are applied through the synthetic constructor
            val constructor =
                this.constructorRef
                    ?: AccountRegulationResponseDto::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            LegalAuthResultDto::class.java,
                            Int::class.javaPrimitiveType,
                            JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }

            return constructor.newInstance(
                username,
                legalAuth,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AccountRegulationResponseDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("legalAuth")
        nullableLegalAuthResultDtoAdapter.toJson(writer, value_.legalAuth)
        writer.endObject()
    }
}
