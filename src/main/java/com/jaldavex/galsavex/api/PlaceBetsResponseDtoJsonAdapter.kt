/*
 * Converts PlaceBetsResponseDto to and from a JSON object with sixteen named keys, handing each
 * value to an adapter obtained once from the Moshi instance at construction. fromJson accepts the
 * keys in any order and clears one bit in a mask for each key it sees. When all sixteen keys were
 * seen, it calls the primary constructor directly. Otherwise it calls a default-arguments
 * constructor, found by reflection and cached in constructorRef, that receives the mask so each
 * unseen parameter takes its declared default. toJson writes every key in a fixed order, filling
 * the "date" key from the betPlacedDate property.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor
import java.util.Date

public class PlaceBetsResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaceBetsResponseDto>() {
    /**
     * The index of a name in this list is what selectName returns, which when branch handles it,
     * and which mask bit it owns (index i owns 1 shl i), so reordering the names means renumbering
     * both the branches and the bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("stakeId", "reference", "betIds", "status", "betError", "systemBetInfo",
            "betPlacedCount", "betSelections", "amount", "multipleBoostId", "tokenDelay",
            "placementDelay", "isFreebet", "userSettings", "comboSelections", "date")

    /**
     * Shared by stakeId and multipleBoostId; being nullable, it lets a JSON null through without
     * an error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "stakeId")

    /**
     * Shared by reference and tokenDelay; typed String?, so a JSON null is accepted for both.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "reference")

    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "betIds")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "status")

    private val nullableBetErrorDtoAdapter: JsonAdapter<BetErrorDto?> =
        moshi.adapter(BetErrorDto::class.java, emptySet(), "betError")

    private val nullableSystemBetInfoDtoAdapter: JsonAdapter<SystemBetInfoDto?> =
        moshi.adapter(SystemBetInfoDto::class.java, emptySet(),
            "systemBetInfo")

    /**
     * Used for betPlacedCount; the reading branch rejects a null result with unexpectedNull rather
     * than storing it, and the other non-null adapters below are guarded the same way.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "betPlacedCount")

    private val listOfPlacedSelectionDtoAdapter:
        JsonAdapter<List<PlacedSelectionDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PlacedSelectionDto::class.java),
                emptySet(), "betSelections")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "amount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "placementDelay")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isFreebet")

    private val nullablePlaceBetsUserSettingsDtoAdapter:
        JsonAdapter<PlaceBetsUserSettingsDto?> =
            moshi.adapter(PlaceBetsUserSettingsDto::class.java, emptySet(),
                "userSettings")

    private val nullableListOfPlacedComboSelectionDtoAdapter:
        JsonAdapter<List<PlacedComboSelectionDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PlacedComboSelectionDto::class.java),
                emptySet(), "comboSelections")

    /**
     * The string argument is the property name Moshi reports for this lookup; the JSON key this
     * adapter serves is "date", index 15 in options.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "betPlacedDate")

    @Volatile
    private var constructorRef: Constructor<PlaceBetsResponseDto>? = null

    /**
     * Capacity 42 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 20
     * for the class name and 1 for ')'.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PlaceBetsResponseDto").append(')')
    }

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value. A JSON null for
     * betPlacedCount, amount, placementDelay or isFreebet throws through
     * JsonErrors.unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): PlaceBetsResponseDto {
        var stakeId: Long? = null
        var reference: String? = null
        var betIds: List<String>? = null
        var status: Int? = null
        var betError: BetErrorDto? = null
        var systemBetInfo: SystemBetInfoDto? = null
        // The non-null fields start at placeholder values because the default-arguments
        // constructor takes primitives for them; when a key is absent its mask bit stays set and
        // the constructor substitutes the declared default, ignoring the placeholder.
        var betPlacedCount: Int? = 0
        var betSelections: List<PlacedSelectionDto>? = null
        var amount: Double? = 0.0
        var multipleBoostId: Long? = null
        var tokenDelay: String? = null
        var placementDelay: Long? = 0L
        var isFreebet: Boolean? = false
        var userSettings: PlaceBetsUserSettingsDto? = null
        var comboSelections: List<PlacedComboSelectionDto>? = null
        var date: Date? = null
        // All bits start set, meaning "not seen"; only the low 16 bits, one per options index, are
        // ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the options index of the next name, or -1 when the name is not in
            // the list.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The name has to be consumed before its value; skipValue then discards a
                    // whole nested object or array if one follows.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    stakeId = this.nullableLongAdapter.fromJson(reader)
                    // Clearing the bit records that stakeId came from JSON even when its value was
                    // null, so the constructor will not put a default over that null.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    reference = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    betIds = this.listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    status = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    betError = this.nullableBetErrorDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    systemBetInfo = this.nullableSystemBetInfoDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    betPlacedCount = this.intAdapter.fromJson(reader)
                    if (betPlacedCount == null) {
                        throw JsonErrors.unexpectedNull("betPlacedCount", "betPlacedCount", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    betSelections = this.listOfPlacedSelectionDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    amount = this.doubleAdapter.fromJson(reader)
                    if (amount == null) {
                        throw JsonErrors.unexpectedNull("amount", "amount", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    multipleBoostId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    tokenDelay = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    placementDelay = this.longAdapter.fromJson(reader)
                    if (placementDelay == null) {
                        throw JsonErrors.unexpectedNull("placementDelay", "placementDelay", reader)
                    }
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    isFreebet = this.booleanAdapter.fromJson(reader)
                    if (isFreebet == null) {
                        throw JsonErrors.unexpectedNull("isFreebet", "isFreebet", reader)
                    }
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    userSettings = this.nullablePlaceBetsUserSettingsDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    comboSelections = this.nullableListOfPlacedComboSelectionDtoAdapter.fromJson(
                        reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    date = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
            }
        }
        // The constructor is chosen only after the whole object is consumed, since any key may
        // arrive last.
        reader.endObject()

        // -65536 is 0xFFFF0000, with all of the low 16 bits clear, so every key was seen and the
        // !! operators cannot fail, because those four branches throw on null. Example: a body
        // with only stakeId and amount leaves mask0 = -1 and not 0x1 and not 0x100 = 0xFFFFFEFE,
        // which takes the else branch.
        return if (mask0 == -65536) {
            // All parameters with defaults are set, invoke the constructor directly
            PlaceBetsResponseDto(
                stakeId,
                reference,
                betIds,
                status,
                betError,
                systemBetInfo,
                betPlacedCount!!,
                betSelections,
                amount!!,
                multipleBoostId,
                tokenDelay,
                placementDelay!!,
                isFreebet!!,
                userSettings,
                comboSelections,
                date,
            )
        } else {
            // There are unset parameters with default values, so call the constructor with
            // masks
            val constructorRef = this.constructorRef ?: PlaceBetsResponseDto::class.java
                .getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
                    List::class.java, Int::class.javaObjectType, BetErrorDto::class.java,
                    SystemBetInfoDto::class.java, Int::class.javaPrimitiveType, List::class.java,
                    Double::class.javaPrimitiveType, Long::class.javaObjectType, String::class.java,
                    Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    PlaceBetsUserSettingsDto::class.java, List::class.java, Date::class.java,
                    Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Arguments follow the order given to getDeclaredConstructor: the sixteen values, then
            // mask0 as the bitmask of parameters to default, then null for the marker parameter
            // that only distinguishes the synthetic constructor's signature. That lookup uses
            // javaPrimitiveType for the four non-null fields and the mask, and any type mismatch
            // makes it throw NoSuchMethodException.
            constructorRef.newInstance(
                stakeId,
                reference,
                betIds,
                status,
                betError,
                systemBetInfo,
                betPlacedCount,
                betSelections,
                amount,
                multipleBoostId,
                tokenDelay,
                placementDelay,
                isFreebet,
                userSettings,
                comboSelections,
                date,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all sixteen keys in options order whatever their values; null fields go through the
     * nullable adapters, and whether they appear as null or are dropped depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: PlaceBetsResponseDto?) {
        // A null DTO is rejected; wrapping this adapter with nullSafe() handles null before this
        // method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()

        writer.name("stakeId")
        this.nullableLongAdapter.toJson(writer, value.stakeId)

        writer.name("reference")
        this.stringAdapter.toJson(writer, value.reference)

        writer.name("betIds")
        this.listOfStringAdapter.toJson(writer, value.betIds)

        writer.name("status")
        this.nullableIntAdapter.toJson(writer, value.status)

        writer.name("betError")
        this.nullableBetErrorDtoAdapter.toJson(writer, value.betError)

        writer.name("systemBetInfo")
        this.nullableSystemBetInfoDtoAdapter.toJson(writer, value.systemBetInfo)

        writer.name("betPlacedCount")
        this.intAdapter.toJson(writer, value.betPlacedCount)

        writer.name("betSelections")
        this.listOfPlacedSelectionDtoAdapter.toJson(writer, value.betSelections)

        writer.name("amount")
        this.doubleAdapter.toJson(writer, value.amount)

        writer.name("multipleBoostId")
        this.nullableLongAdapter.toJson(writer, value.multipleBoostId)

        writer.name("tokenDelay")
        this.stringAdapter.toJson(writer, value.tokenDelay)

        writer.name("placementDelay")
        this.longAdapter.toJson(writer, value.placementDelay)

        writer.name("isFreebet")
        this.booleanAdapter.toJson(writer, value.isFreebet)

        writer.name("userSettings")
        this.nullablePlaceBetsUserSettingsDtoAdapter.toJson(writer, value.userSettings)

        writer.name("comboSelections")
        this.nullableListOfPlacedComboSelectionDtoAdapter.toJson(writer, value.comboSelections)

        writer.name("date")
        this.nullableDateAdapter.toJson(writer, value.betPlacedDate)

        writer.endObject()
    }
}
