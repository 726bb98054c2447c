/*
 * Converts BetPlacementRequestDto to and from JSON. fromJson reads bets and the optional
 * requestedAdditionalInformation, and records in an int mask whether that defaulted property was
 * supplied. If it was, the ordinary constructor is called. If not, a reflected constructor that
 * takes the mask is called, so the Kotlin default value applies. That constructor is looked up
 * once and kept in a volatile field shared by later calls.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BetPlacementRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BetPlacementRequestDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("bets", "requestedAdditionalInformation")

    private val betsAdapter: JsonAdapter<List<BetPlacementDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BetPlacementDto::class.java
            ),
            emptySet(), "bets"
        )

    private val requestedAdditionalInformationAdapter:
            JsonAdapter<RequestedAdditionalInformationDto> =
        moshi.adapter(
            RequestedAdditionalInformationDto::class.java, emptySet(),
            "requestedAdditionalInformation"
        )

    /**
     * Volatile makes a constructor cached by one thread visible to other threads; if two threads
     * race, both may do the lookup, and the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<BetPlacementRequestDto>? = null

    override fun fromJson(reader: JsonReader): BetPlacementRequestDto {
        var bets: List<BetPlacementDto>? = null
        var requestedAdditionalInformation: RequestedAdditionalInformationDto? = null
        // Each set bit means that the parameter at that index should take its default; starting at
        // -1 sets every bit.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bets = betsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bets", "bets", reader)
                1 -> {
                    requestedAdditionalInformation =
                        requestedAdditionalInformationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "requestedAdditionalInformation",
                            "requestedAdditionalInformation",
                            reader
                        )

                    // For example, -1 (0xFFFFFFFF) becomes 0xFFFFFFFD, which clears bit 1 (value
                    // 2), so the second parameter is passed as read rather than defaulted.
                    mask = 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All values were read: call the constructor directly; otherwise let the synthetic one apply defaults
        return if (mask == 0xFFFFFFFD.toInt()) {
            // The cast holds because the mask equals 0xFFFFFFFD only after branch 1 has assigned a
            // non-null value.
            BetPlacementRequestDto(bets = bets ?: throw Util.missingProperty(
                "bets",
                "bets",
                reader
            ), requestedAdditionalInformation as RequestedAdditionalInformationDto)
        } else {
            // The signature is the two properties, then the int mask, then the marker type, which
            // matches the defaults constructor Kotlin generates for a class with default
            // arguments.
            val localConstructor: Constructor<BetPlacementRequestDto> =
                this.constructorRef ?: BetPlacementRequestDto::class.java.getDeclaredConstructor(
                    List::class.java,
                    RequestedAdditionalInformationDto::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Here requestedAdditionalInformation is null and bit 1 is still set, so the
            // constructor substitutes RequestedAdditionalInformationDto(); the trailing null fills
            // the marker parameter. bets is checked first, so a missing bets fails before the
            // constructor runs.
            localConstructor.newInstance(
                bets ?: throw Util.missingProperty("bets", "bets", reader),
                requestedAdditionalInformation, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BetPlacementRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bets")
        betsAdapter.toJson(writer, value.bets)
        writer.name("requestedAdditionalInformation")
        // This key is always written, even when the value is only the default.
        requestedAdditionalInformationAdapter.toJson(writer, value.requestedAdditionalInformation)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(44)
            .append("GeneratedJsonAdapter(").append("BetPlacementRequestDto")
            .append(')').toString()
}
