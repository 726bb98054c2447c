/*
 * Converts PlaceRequestDto to and from JSON with the keys "bets" and
 * "requestedAdditionalInformation". fromJson requires bets, throwing when it is absent or null,
 * and tracks only the second key in a bitmask because only that parameter has a default. When both
 * keys are present it calls the constructor directly; otherwise it calls a cached, reflectively
 * found default-arguments constructor so that the default RequestedAdditionalInformationDto is
 * built. toJson always writes both keys.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

public class PlaceRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaceRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bets", "requestedAdditionalInformation")

    private val listOfPlaceBetsRequestDtoAdapter:
        JsonAdapter<List<PlaceBetsRequestDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PlaceBetsRequestDto::class.java),
                emptySet(), "bets")

    private val requestedAdditionalInformationDtoAdapter:
        JsonAdapter<RequestedAdditionalInformationDto> =
            moshi.adapter(RequestedAdditionalInformationDto::class.java,
                emptySet(), "requestedAdditionalInformation")

    @Volatile
    private var constructorRef: Constructor<PlaceRequestDto>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PlaceRequestDto").append(')')
    }

    override fun fromJson(reader: JsonReader): PlaceRequestDto {
        var bets: List<PlaceBetsRequestDto>? = null
        var requestedAdditionalInformation: RequestedAdditionalInformationDto? = null
        // Only bit 1 (0x2) is ever cleared, for requestedAdditionalInformation; bets has no
        // default, so it needs no bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bets = this.listOfPlaceBetsRequestDtoAdapter.fromJson(reader)
                    // An explicit null for bets fails here; an absent bets is caught later by
                    // missingProperty.
                    if (bets == null) {
                        throw JsonErrors.unexpectedNull("bets", "bets", reader)
                    }
                }
                1 -> {
                    requestedAdditionalInformation =
                        this.requestedAdditionalInformationDtoAdapter.fromJson(reader)
                    // An explicit null is an error rather than a request for the default, so the
                    // mask bit is cleared only for a non-null value.
                    if (requestedAdditionalInformation == null) {
                        throw JsonErrors.unexpectedNull("requestedAdditionalInformation",
                            "requestedAdditionalInformation", reader)
                    } else {
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                }
            }
        }
        reader.endObject()

        // 0xfffffffd is -1 with bit 1 cleared, so equality means requestedAdditionalInformation
        // was read. Example: {"bets": []} leaves mask0 = -1 and takes the reflective branch.
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            PlaceRequestDto(
                bets = bets ?: throw JsonErrors.missingProperty("bets", "bets", reader),
                requestedAdditionalInformation = requestedAdditionalInformation as RequestedAdditionalInformationDto,
            )
        } else {
            // There are unset parameters with default values, so call the constructor with
            // masks
            val constructorRef = this.constructorRef ?: PlaceRequestDto::class.java
                .getDeclaredConstructor(List::class.java,
                    RequestedAdditionalInformationDto::class.java, Int::class.javaPrimitiveType,
                    JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // With mask0 = -1, the constructor builds the default
            // RequestedAdditionalInformationDto in place of the null passed in. Bit 0 is also set,
            // but bets has no default, so the list passed in is kept. The trailing null fills the
            // marker parameter.
            constructorRef.newInstance(
                bets ?: throw JsonErrors.missingProperty("bets", "bets", reader),
                requestedAdditionalInformation,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PlaceRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()

        writer.name("bets")
        this.listOfPlaceBetsRequestDtoAdapter.toJson(writer, value.bets)

        writer.name("requestedAdditionalInformation")
        this.requestedAdditionalInformationDtoAdapter.toJson(writer,
            value.requestedAdditionalInformation)

        writer.endObject()
    }
}
