/*
 * Converts BetPlacementDto to and from JSON with Moshi, using a fixed key table and one delegate
 * adapter per property type. Reading collects values into nullable locals and records in a bit
 * mask which optional keys appeared. It then calls the constructor directly, or a cached
 * reflective defaults constructor when some keys were absent. Writing emits all eight keys in a
 * fixed order.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

/**
 * ```kotlin
 * // GENERATED CODE - DO NOT MODIFY MANUALLY
 * ```
 */
public class BetPlacementDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetPlacementDto>() {
    /**
     * Key order fixes the index selectName returns, from 0 for amount to 7 for multipleBoostId, so
     * reordering these strings would route values to the wrong properties; betSelections feeds
     * selections and comboSelections feeds myCombis.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount",
            "isFreebet", "betSelections", "comboSelections", "systemBetInfo", "tokenDelay",
            "placementDelay", "multipleBoostId")

    private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "amount")

    private val isFreebetAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isFreebet")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi builds an adapter for a list of
     * selection DTOs rather than a raw list.
     */
    private val nullableListOfBetPlacementSelectionDtoAdapter:
            JsonAdapter<List<BetPlacementSelectionDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BetPlacementSelectionDto::class.java), emptySet(), "selections")

    private val nullableListOfBetPlacementMyCombiDtoAdapter:
            JsonAdapter<List<BetPlacementMyCombiDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BetPlacementMyCombiDto::class.java), emptySet(), "myCombis")

    private val nullableSystemBetInfoDtoAdapter: JsonAdapter<SystemBetInfoDto?> =
        moshi.adapter(SystemBetInfoDto::class.java, emptySet(), "systemBetInfo")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tokenDelay")

    /**
     * The boxed Long type lets this one adapter carry null, and both placementDelay and
     * multipleBoostId share it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "placementDelay")

    /**
     * If two threads miss the cache at once, each looks up the constructor and stores an
     * equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<BetPlacementDto>? = null

    /**
     * The capacity of 37 is the exact output length: 21 characters for the prefix with its
     * parenthesis, 15 for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BetPlacementDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): BetPlacementDto {
        var amount: Double? = null
        var isFreebet: Boolean? = null
        var selections: List<BetPlacementSelectionDto>? = null
        var myCombis: List<BetPlacementMyCombiDto>? = null
        var systemBetInfo: SystemBetInfoDto? = null
        var tokenDelay: String? = null
        var placementDelay: Long? = null
        var multipleBoostId: Long? = null
        // Starts with every bit set, and bit n stands for constructor parameter n; reading a key
        // clears its bit, so a bit still set tells the defaults constructor to use the declared
        // default. Bits 0 and 1 stay set because amount and isFreebet have no defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key's name and whole value, nested content included, must be
                    // consumed so the reader sits at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null on a required key fails here while it is read, whereas an absent key
                // fails only after endObject.
                0 -> amount = amountAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("amount",
                        "amount", reader)
                1 -> isFreebet = isFreebetAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "isFreebet", "isFreebet", reader)
                2 -> {
                    selections = nullableListOfBetPlacementSelectionDtoAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, because an explicit
                    // null still counts as supplied.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    myCombis = nullableListOfBetPlacementMyCombiDtoAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    systemBetInfo = nullableSystemBetInfoDtoAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    tokenDelay = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    placementDelay = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    multipleBoostId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff03 is -1 with bits 2 through 7 cleared, so all six optional keys appeared; a
        // body with only amount, isFreebet and betSelections leaves 0xfffffffb and takes the
        // reflective path.
        if (mask == 0xffffff03.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BetPlacementDto(
                    amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
                    isFreebet = isFreebet ?: throw JsonErrors.missingProperty("isFreebet", "isFreebet",
                    reader),
                    selections = selections,
                    myCombis = myCombis,
                    systemBetInfo = systemBetInfo,
                    tokenDelay = tokenDelay,
                    placementDelay = placementDelay,
                    multipleBoostId = multipleBoostId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    BetPlacementDto::class.java.getDeclaredConstructor(
                        Double::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        List::class.java,
                        List::class.java,
                        SystemBetInfoDto::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The parameter list must match the synthetic constructor exactly: primitive
                // double and boolean, boxed Long twice, then the int mask and the marker class.
                this.constructorRef = it
            }
            // The required checks run while the arguments are built, so a missing amount throws
            // before the constructor is invoked.
            return localConstructor.newInstance(amount ?: throw JsonErrors.missingProperty("amount", "amount",
                    reader), isFreebet ?: throw JsonErrors.missingProperty("isFreebet", "isFreebet", reader),
                    selections, myCombis, systemBetInfo, tokenDelay, placementDelay,
                    multipleBoostId, mask, null)
        }
    }

    /**
     * Nullable fields go through their own adapters, and the writer's serializeNulls setting
     * decides whether a null field appears in the output.
     */
    public override fun toJson(writer: JsonWriter, value_: BetPlacementDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("isFreebet")
        isFreebetAdapter.toJson(writer, value_.isFreebet)
        writer.name("betSelections")
        nullableListOfBetPlacementSelectionDtoAdapter.toJson(writer, value_.selections)
        writer.name("comboSelections")
        nullableListOfBetPlacementMyCombiDtoAdapter.toJson(writer, value_.myCombis)
        writer.name("systemBetInfo")
        nullableSystemBetInfoDtoAdapter.toJson(writer, value_.systemBetInfo)
        writer.name("tokenDelay")
        nullableStringAdapter.toJson(writer, value_.tokenDelay)
        writer.name("placementDelay")
        nullableLongAdapter.toJson(writer, value_.placementDelay)
        writer.name("multipleBoostId")
        nullableLongAdapter.toJson(writer, value_.multipleBoostId)
        writer.endObject()
    }
}
