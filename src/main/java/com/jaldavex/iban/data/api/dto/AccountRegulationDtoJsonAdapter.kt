/*
 * Converts AccountRegulationDto to and from a JSON object with the keys iban and token. fromJson
 * reads every name once and notes in mask0 whether token appeared. readRest then closes the
 * object, rejects a missing iban and picks a constructor. If token was absent, the Kotlin
 * default-argument constructor is found by reflection, cached in constructorRef and given the mask
 * so that token takes its default. toJson writes both names in a fixed order.
 */
package com.jaldavex.iban.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class AccountRegulationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountRegulationDto>() {
    /**
     * selectName returns the position of a matched name in this list, so 0 means iban and 1 means
     * token, and the when branches below depend on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("iban", "token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "iban",
        )

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "token",
        )

    @Volatile
    private var constructorRef: Constructor<AccountRegulationDto>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(AccountRegulationDto)"

    override fun fromJson(reader: JsonReader): AccountRegulationDto {
        var iban: String? = null
        var token: String? = null
        // Starts with every bit set; a cleared bit marks a defaulted property that was present,
        // and only bit 1, for token, is ever cleared here.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for iban fails here at once, while an absent iban is
                // caught later in readRest.
                0 ->
                    iban =
                        stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                            "iban",
                            "iban",
                            reader,
                        )
                1 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    // -1 and 0xFFFFFFFD gives -3, also when the value read was null, so an
                    // explicit null still counts as present.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }

        return readRest(
            reader,
            iban,
            token,
            mask0,
        )
    }

    private fun readRest(
        reader: JsonReader,
        iban: String?,
        token: String?,
        mask0: Int,
    ): AccountRegulationDto {
        reader.endObject()

        // -3 means token appeared, so no default is needed and the ordinary constructor takes both
        // values as read.
        if (mask0 == -3) {
            if (iban == null) {
                throw JsonErrors.missingProperty("iban", "iban", reader)
            }
            return AccountRegulationDto(
                iban,
                token,
            )
        } else {
            // Defaults for absent properties are applied through the synthetic constructor
            val constructor =
                this.constructorRef
                    ?: AccountRegulationDto::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }

            if (iban == null) {
                throw JsonErrors.missingProperty("iban", "iban", reader)
            }
            // With token absent the mask is still -1, so the constructor applies token's default.
            return constructor.newInstance(
                iban,
                token,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AccountRegulationDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("iban")
        stringAdapter.toJson(writer, value_.iban)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
