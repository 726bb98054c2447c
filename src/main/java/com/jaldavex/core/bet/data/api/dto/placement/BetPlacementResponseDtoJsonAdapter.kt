/*
 * Converts bet placement responses between JSON and BetPlacementResponseDto using Moshi. One
 * delegate adapter per field is resolved from the Moshi instance when this adapter is built, and
 * it is reused on every call. fromJson matches keys against a fixed option table and gathers
 * values into locals. It tracks in a bit mask which defaulted parameters appeared, then builds the
 * DTO through the primary constructor or through a defaults constructor found by reflection and
 * cached across calls. toJson writes the same sixteen keys back in a fixed order.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.jaldavex.core.bet.data.api.dto.BetErrorDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor
import java.util.Date
import app.bet.model.BetStatus as AmountViewState

class BetPlacementResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetPlacementResponseDto>() {
    /**
     * The position of each name is the index selectName returns and the when branches in fromJson
     * switch on, so reordering or inserting a name must be mirrored there; for example "amount" is
     * index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "betPlacedCount", "stakeId", "isFreebet", "amount", "betIds", "reference", "betError",
        "systemBetInfo", "betSelections", "comboSelections", "multipleBoostId", "tokenDelay",
        "placementDelay", "userSettings", "date")

    /**
     * The third argument names the field for Moshi; several of these names ("selections",
     * "myCombis", "betPlacedDate") are DTO property names rather than the JSON keys actually read
     * and written.
     */
    private val statusAdapter: JsonAdapter<AmountViewState> =
        moshi.adapter(AmountViewState::class.java, emptySet(), "status")

    private val betPlacedCountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "betPlacedCount")

    private val stakeIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "stakeId")

    private val isFreebetAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isFreebet")

    private val amountAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "amount")

    private val betIdsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "betIds")

    /**
     * tokenDelay is read and written through this same String adapter, so changing it affects both
     * fields.
     */
    private val referenceAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reference")

    private val betErrorAdapter: JsonAdapter<BetErrorDto?> =
        moshi.adapter(BetErrorDto::class.java, emptySet(), "betError")

    private val systemBetInfoAdapter: JsonAdapter<SystemBetInfoDto?> =
        moshi.adapter(SystemBetInfoDto::class.java, emptySet(), "systemBetInfo")

    private val betSelectionsAdapter: JsonAdapter<List<BetPlacementSelectionResponseDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BetPlacementSelectionResponseDto::class.java),
        emptySet(), "selections")

    private val comboSelectionsAdapter: JsonAdapter<List<BetPlacementMyCombiResponseDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BetPlacementMyCombiResponseDto::class.java),
        emptySet(), "myCombis")

    /**
     * Uses the boxed Long type so a JSON null yields null instead of an error; placementDelay is
     * read and written with this adapter too.
     */
    private val multipleBoostIdAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "multipleBoostId")

    private val userSettingsAdapter: JsonAdapter<UserSettingsDto?> =
        moshi.adapter(UserSettingsDto::class.java, emptySet(), "userSettings")

    /**
     * The value travels under the JSON key "date" and maps to the DTO's betPlacedDate.
     */
    private val dateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "betPlacedDate")

    @Volatile private var cachedConstructor: Constructor<BetPlacementResponseDto>? = null

    /**
     * The five required fields throw on an explicit null while being read, and on absence only
     * once the whole object is consumed, so key order does not matter. Other fields accept null;
     * when absent, fields 8, 9, 10 and 14 take their constructor defaults and the rest stay null.
     */
    override fun fromJson(reader: JsonReader): BetPlacementResponseDto {
        var statusOrdinal: AmountViewState? = null
        var betPlacedCount: Int? = null
        var stakeId: Long? = null
        var isFreebet: Boolean? = null
        var amount: Double? = null
        var betIds: List<String>? = null
        var reference: String? = null
        var betError: BetErrorDto? = null
        var systemBetInfo: SystemBetInfoDto? = null
        var betSelections: List<BetPlacementSelectionResponseDto>? = null
        var comboSelections: List<BetPlacementMyCombiResponseDto>? = null
        var multipleBoostId: Long? = null
        var tokenDelay: String? = null
        var placementDelay: Long? = null
        var userSettings: UserSettingsDto? = null
        var betPlacedDate: Date? = null
        // One cleared bit per defaulted constructor parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // entire value are skipped to stay aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field fails here at once rather than reaching the
                    // missing-property check.
                    statusOrdinal = statusAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    betPlacedCount = betPlacedCountAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("betPlacedCount", "betPlacedCount", reader)
                }
                2 -> {
                    stakeId = stakeIdAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("stakeId", "stakeId", reader)
                }
                3 -> {
                    isFreebet = isFreebetAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("isFreebet", "isFreebet", reader)
                }
                4 -> {
                    amount = amountAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("amount", "amount", reader)
                }
                // These nullable fields have no mask bit: a missing key simply leaves them null.
                5 -> betIds = betIdsAdapter.fromJson(reader)
                6 -> reference = referenceAdapter.fromJson(reader)
                7 -> betError = betErrorAdapter.fromJson(reader)
                8 -> {
                    systemBetInfo = systemBetInfoAdapter.fromJson(reader)
                    // Bit 8 matches systemBetInfo's position (index 8) in the constructor
                    // parameters, as bits 9, 10 and 14 do for the next defaulted fields; a JSON
                    // null still clears the bit, so the DTO gets null rather than the default.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    betSelections = betSelectionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    comboSelections = comboSelectionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> multipleBoostId = multipleBoostIdAdapter.fromJson(reader)
                12 -> tokenDelay = referenceAdapter.fromJson(reader)
                13 -> placementDelay = multipleBoostIdAdapter.fromJson(reader)
                14 -> {
                    userSettings = userSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> betPlacedDate = dateAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // All defaulted parameters were present: the primary constructor can be called directly
        return if (mask0 == 0xffffb8ff.toInt()) {
            // Only when all four defaulted keys were seen does mask0 equal -1 minus 0x0700 and
            // 0x4000, that is 0xffffb8ff; any missing one leaves its bit set and routes to the
            // reflective branch.
            BetPlacementResponseDto(
                status = statusOrdinal ?: throw JsonErrors.missingProperty("status", "status", reader),
                betPlacedCount = betPlacedCount
                    ?: throw JsonErrors.missingProperty("betPlacedCount", "betPlacedCount", reader),
                stakeId = stakeId ?: throw JsonErrors.missingProperty("stakeId", "stakeId", reader),
                isFreebet =
                    isFreebet ?: throw JsonErrors.missingProperty("isFreebet", "isFreebet", reader),
                amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
                betIds = betIds,
                reference = reference,
                betError = betError,
                systemBetInfo = systemBetInfo,
                selections = betSelections,
                myCombis = comboSelections,
                multipleBoostId = multipleBoostId,
                tokenDelay = tokenDelay,
                placementDelay = placementDelay,
                userSettings = userSettings,
                betPlacedDate = betPlacedDate
            )
        } else {
            // The Kotlin defaults constructor takes the sixteen declared parameter types plus an
            // Int mask and the marker type; each primitive or boxed class must match the DTO's
            // parameter exactly, or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BetPlacementResponseDto> =
                this.cachedConstructor ?: BetPlacementResponseDto::class.java.getDeclaredConstructor(
                    AmountViewState::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    BetErrorDto::class.java,
                    SystemBetInfoDto::class.java,
                    List::class.java,
                    List::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    Long::class.javaObjectType,
                    UserSettingsDto::class.java,
                    Date::class.java,
                    Int::class.javaPrimitiveType,
                    JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
            this.cachedConstructor = localConstructor
            // Set bits in mask0 make the DTO use its declared defaults, and the trailing null
            // fills the marker slot. Example: JSON lacking only "userSettings" gives mask0
            // 0xfffff8ff, so userSettings gets its default instead of null.
            localConstructor.newInstance(
                statusOrdinal ?: throw JsonErrors.missingProperty("status", "status", reader),
                betPlacedCount ?: throw JsonErrors.missingProperty("betPlacedCount", "betPlacedCount", reader),
                stakeId ?: throw JsonErrors.missingProperty("stakeId", "stakeId", reader),
                isFreebet ?: throw JsonErrors.missingProperty("isFreebet", "isFreebet", reader),
                amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
                betIds,
                reference,
                betError,
                systemBetInfo,
                betSelections,
                comboSelections,
                multipleBoostId,
                tokenDelay,
                placementDelay,
                userSettings,
                betPlacedDate,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all sixteen keys in a fixed order; null values are handed to their adapters, and the
     * writer's null-serialization setting decides whether those entries appear.
     */
    override fun toJson(writer: JsonWriter, value: BetPlacementResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("betPlacedCount")
        betPlacedCountAdapter.toJson(writer, value.betPlacedCount)
        writer.name("stakeId")
        stakeIdAdapter.toJson(writer, value.stakeId)
        writer.name("isFreebet")
        isFreebetAdapter.toJson(writer, value.isFreebet)
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("betIds")
        betIdsAdapter.toJson(writer, value.betIds)
        writer.name("reference")
        referenceAdapter.toJson(writer, value.reference)
        writer.name("betError")
        betErrorAdapter.toJson(writer, value.betError)
        writer.name("systemBetInfo")
        systemBetInfoAdapter.toJson(writer, value.systemBetInfo)
        writer.name("betSelections")
        betSelectionsAdapter.toJson(writer, value.selections)
        writer.name("comboSelections")
        comboSelectionsAdapter.toJson(writer, value.myCombis)
        writer.name("multipleBoostId")
        multipleBoostIdAdapter.toJson(writer, value.multipleBoostId)
        writer.name("tokenDelay")
        referenceAdapter.toJson(writer, value.tokenDelay)
        writer.name("placementDelay")
        multipleBoostIdAdapter.toJson(writer, value.placementDelay)
        writer.name("userSettings")
        userSettingsAdapter.toJson(writer, value.userSettings)
        writer.name("date")
        dateAdapter.toJson(writer, value.betPlacedDate)
        writer.endObject()
    }

    /**
     * 45 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 23 for the class
     * name and 1 for ')'.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BetPlacementResponseDto").append(')')
    }
}
