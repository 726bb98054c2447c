/*
 * Converts RefreshDorroTiaStatusDto to and from a JSON object of up to nine optional keys.
 * fromJson sends each known key, by its index, to one of four value adapters and clears that key's
 * bit in a mask. When all nine keys arrived it calls the direct constructor; otherwise it uses a
 * defaults constructor found by reflection and cached. Every property defaults to null and every
 * local starts as null, so both paths yield the same field values. toJson writes all nine keys in
 * the same order as the options list.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

class RefreshDorroTiaStatusDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefreshDorroTiaStatusDto>() {
    /**
     * Indices follow this order, from 0 for identifier through 8 for is_pelladex_available, and
     * index i clears bit i of the mask in fromJson; -1 marks an unknown key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "identifier",
            "odds",
            "handicap",
            "status",
            "isBoostedOdd",
            "iafc",
            "iafm",
            "iso",
            "is_pelladex_available",
        )
    /**
     * No key in this adapter is checked for null, so an explicit JSON null is stored in the
     * property as it is.
     */
    private val nullableIdentifierDtoAdapter: JsonAdapter<IdentifierDto?> =
        moshi.adapter(
            IdentifierDto::class.java,
            emptySet(),
            "identifier",
        )
    /**
     * A single Double adapter serves both odds and handicap.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "odds",
        )
    /**
     * Reads status as a boxed Int, which may stay null; getSelectionStatus later maps it to an
     * enum entry.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "status",
        )
    /**
     * A single Boolean adapter serves all five flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isBoostedOdd",
        )

    @Volatile
    private var constructorRef: Constructor<RefreshDorroTiaStatusDto>? = null

    override fun fromJson(reader: JsonReader): RefreshDorroTiaStatusDto {
        var identifier: IdentifierDto? = null
        var odds: Double? = null
        var handicap: Double? = null
        var status: Int? = null
        var isBoostedOdd: Boolean? = null
        var isAvailableForCashout: Boolean? = null
        var isAvailableForMultiplus: Boolean? = null
        var isSingleOnly: Boolean? = null
        var isAvailableForBetBuilder: Boolean? = null
        // All bits start set, meaning "use the default"; reading key i clears bit i, even when its
        // value is null. A repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // com.jaldavex.galsavex.api.IdentifierDto <identifier>.
                    identifier = nullableIdentifierDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // kotlin.Double <odds>.
                    odds = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // kotlin.Double <handicap>.
                    handicap = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // kotlin.Int <status>.
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    // kotlin.Boolean <isBoostedOdd>.
                    isBoostedOdd = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    // kotlin.Boolean <isAvailableForCashout>.
                    isAvailableForCashout = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    // kotlin.Boolean <isAvailableForMultiplus>.
                    isAvailableForMultiplus = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    // kotlin.Boolean <isSingleOnly>.
                    isSingleOnly = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    // kotlin.Boolean <isAvailableForBetBuilder>.
                    isAvailableForBetBuilder = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all nine bits leaves 0xfffffe00, the complement of 0x1ff.
        if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return RefreshDorroTiaStatusDto(
                identifier = identifier,
                odds = odds,
                handicap = handicap,
                status = status,
                isBoostedOdd = isBoostedOdd,
                isAvailableForCashout = isAvailableForCashout,
                isAvailableForMultiplus = isAvailableForMultiplus,
                isSingleOnly = isSingleOnly,
                isAvailableForBetBuilder = isAvailableForBetBuilder,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?:
                    RefreshDorroTiaStatusDto::class.java.getDeclaredConstructor(
                        IdentifierDto::class.java,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Int::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Integer.TYPE,
                        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        // Concurrent first reads may each perform the lookup; whichever reference
                        // is stored is reused by later calls.
                        this.constructorRef = it
                    }
            // Example: {"odds":1.5,"status":2} clears bits 1 and 3, giving 0xfffffff5, so the
            // still-set bits make the constructor use null defaults for the other seven
            // properties. The final null fills the marker parameter.
            return localConstructor.newInstance(
                identifier,
                odds,
                handicap,
                status,
                isBoostedOdd,
                isAvailableForCashout,
                isAvailableForMultiplus,
                isSingleOnly,
                isAvailableForBetBuilder,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: RefreshDorroTiaStatusDto?,
    ) {
        if (value == null) {
            // A null value is refused; callers that must write null wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its property is null; whether a null entry appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("identifier")
        nullableIdentifierDtoAdapter.toJson(writer, value.identifier)
        writer.name("odds")
        nullableDoubleAdapter.toJson(writer, value.odds)
        writer.name("handicap")
        nullableDoubleAdapter.toJson(writer, value.handicap)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("isBoostedOdd")
        nullableBooleanAdapter.toJson(writer, value.isBoostedOdd)
        // The flags go out under their short JSON names, matching the options list, so fromJson
        // reads this output back under the same keys.
        writer.name("iafc")
        nullableBooleanAdapter.toJson(writer, value.isAvailableForCashout)
        writer.name("iafm")
        nullableBooleanAdapter.toJson(writer, value.isAvailableForMultiplus)
        writer.name("iso")
        nullableBooleanAdapter.toJson(writer, value.isSingleOnly)
        writer.name("is_pelladex_available")
        nullableBooleanAdapter.toJson(writer, value.isAvailableForBetBuilder)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "RefreshDorroTiaStatusDto" + ")"
}
