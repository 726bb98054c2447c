/*
 * Turns a bet JSON object into a BetResponseDto and writes one back out, using Moshi adapters for
 * each property type. Writing emits all 25 keys in a fixed order. Reading matches each key by its
 * index in `options`, stores values in local nullable variables, and records in the bit mask
 * `mask0` which defaulted properties appeared. When every masked property was present, the primary
 * constructor is called directly. Otherwise a defaults constructor is looked up by reflection
 * once, cached in `constructorRef`, and called with the mask so absent properties take their
 * declared defaults.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Date

class BetResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetResponseDto>() {
    /**
     * The position of each name is the index that `selectName` returns in `fromJson`, and that
     * index is also the mask bit cleared for defaulted properties. Reordering or inserting names
     * here means changing the `when` branches and the mask constant to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "bet_reference", "version", "bet_type", "placed_date_utc", "closed_date_utc", "result",
        "odds", "stake", "tax_on_stake", "mbb_percent", "is_freebet", "system_info",
        "cashout_eligibility", "cancelation_delay", "cashout_offer", "bet_selections",
        "cashout_value", "freebet_mode", "is_awaiting_payment", "is_editable", "freebet_winnings",
        "winning_details", "dalmerix", "supersub")

    /**
     * The third argument to `moshi.adapter` is a property name used in error messages. Adapters
     * are shared by type: this one and `stringAdapter`, `doubleAdapter` and
     * `nullableStringAdapter` each serve more than one property, even though each is created under
     * the name of a single property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "betReference")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "version")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "placedDateUTC")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "closedDateUTC")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "result")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "odds")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "taxOnStake")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isFreebet")

    private val nullableSystemInfoDtoAdapter: JsonAdapter<SystemInfoDto?> = moshi.adapter(SystemInfoDto::class.java,
        emptySet(), "systemInfo")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "cashoutEligibility")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "cancelDelay")

    private val nullableOngoingCashoutOfferDtoAdapter: JsonAdapter<OngoingCashoutOfferDto?> =
            moshi.adapter(OngoingCashoutOfferDto::class.java, emptySet(), "cashoutOffer")

    /**
     * The element type is built with `Types.newParameterizedType` so Moshi resolves the adapter
     * for `DorroTiaDto` elements rather than a raw List. A JSON null for this key is rejected in
     * `fromJson` because the property is required.
     */
    private val selectionsAdapter: JsonAdapter<List<DorroTiaDto>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, DorroTiaDto::class.java), emptySet(), "selections")

    private val nullableEndedCashoutValueDtoAdapter: JsonAdapter<EndedCashoutValueDto?> =
            moshi.adapter(EndedCashoutValueDto::class.java, emptySet(), "cashoutValue")

    /**
     * This resolves the same kind of List type as `selectionsAdapter`, but it is declared nullable
     * because `winning_details` may be null or absent.
     */
    private val nullableWinningDetailsAdapter: JsonAdapter<List<WinningDto>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, WinningDto::class.java), emptySet(), "winningDetails")

    private val nullableBetDalmerixDtoAdapter: JsonAdapter<BetDalmerixDto?> =
            moshi.adapter(BetDalmerixDto::class.java, emptySet(), "dalmerix")

    private val nullableSuperSubBetDtoAdapter: JsonAdapter<SuperSubBetDto?> =
            moshi.adapter(SuperSubBetDto::class.java, emptySet(), "supersub")

    @Volatile
    private var constructorRef: Constructor<BetResponseDto>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BetResponseDto").append(')')
    }

    /**
     * A null DTO is rejected outright; a caller that needs to write null has to wrap this adapter
     * with `nullSafe()`. Nullable properties are handed to their delegate adapters as they are, so
     * how a null field is written depends on those adapters and on the writer.
     */
    override fun toJson(writer: JsonWriter, value_: BetResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as `options`, so output from this method reads back
        // through the same index mapping.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("bet_reference")
        stringAdapter.toJson(writer, value_.betReference)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.name("bet_type")
        stringAdapter.toJson(writer, value_.betType)
        writer.name("placed_date_utc")
        dateAdapter.toJson(writer, value_.placedDateUTC)
        writer.name("closed_date_utc")
        nullableDateAdapter.toJson(writer, value_.closedDateUTC)
        writer.name("result")
        nullableStringAdapter.toJson(writer, value_.result)
        writer.name("odds")
        doubleAdapter.toJson(writer, value_.odds)
        writer.name("stake")
        doubleAdapter.toJson(writer, value_.stake)
        writer.name("tax_on_stake")
        nullableDoubleAdapter.toJson(writer, value_.taxOnStake)
        writer.name("mbb_percent")
        nullableDoubleAdapter.toJson(writer, value_.mbbPercent)
        writer.name("is_freebet")
        booleanAdapter.toJson(writer, value_.isFreebet)
        writer.name("system_info")
        nullableSystemInfoDtoAdapter.toJson(writer, value_.systemInfo)
        writer.name("cashout_eligibility")
        nullableBooleanAdapter.toJson(writer, value_.cashoutEligibility)
        writer.name("cancelation_delay")
        nullableLongAdapter.toJson(writer, value_.cancelDelay)
        writer.name("cashout_offer")
        nullableOngoingCashoutOfferDtoAdapter.toJson(writer, value_.cashoutOffer)
        writer.name("bet_selections")
        selectionsAdapter.toJson(writer, value_.selections)
        writer.name("cashout_value")
        nullableEndedCashoutValueDtoAdapter.toJson(writer, value_.cashoutValue)
        writer.name("freebet_mode")
        nullableStringAdapter.toJson(writer, value_.freebetMode)
        writer.name("is_awaiting_payment")
        nullableBooleanAdapter.toJson(writer, value_.isAwaitingPayment)
        writer.name("is_editable")
        nullableBooleanAdapter.toJson(writer, value_.isEditable)
        writer.name("freebet_winnings")
        nullableDoubleAdapter.toJson(writer, value_.freebetWinnings)
        writer.name("winning_details")
        nullableWinningDetailsAdapter.toJson(writer, value_.winningDetails)
        writer.name("dalmerix")
        nullableBetDalmerixDtoAdapter.toJson(writer, value_.dalmerix)
        writer.name("supersub")
        nullableSuperSubBetDtoAdapter.toJson(writer, value_.supersub)
        writer.endObject()
    }

    /**
     * Reading happens in two phases. First every key is consumed into local variables. Then, after
     * `endObject`, required properties are checked and one of the two constructors is chosen. If a
     * required key holds a JSON null, the read fails immediately with `unexpectedNull`. If a
     * required key is absent, the read fails only at construction time with `missingProperty`.
     */
    override fun fromJson(reader: JsonReader): BetResponseDto {
        // Every local starts as null, so a property that never appears can be told apart from one
        // that was read. A duplicate key simply overwrites the earlier value.
        var id: Long? = null
        var betReference: String? = null
        var version: Int? = null
        var betType: String? = null
        var placedDateUtc: Date? = null
        var closedDateUtc: Date? = null
        var result: String? = null
        var odds: Double? = null
        var stake: Double? = null
        var taxOnStake: Double? = null
        var mbbPercent: Double? = null
        var isFreebet: Boolean? = null
        var systemInfo: SystemInfoDto? = null
        var cashoutEligibility: Boolean? = null
        var cancelDelay: Long? = null
        var cashoutOffer: OngoingCashoutOfferDto? = null
        var selections: List<DorroTiaDto>? = null
        var cashoutValue: EndedCashoutValueDto? = null
        var freebetMode: String? = null
        var isAwaitingPayment: Boolean? = null
        var isEditable: Boolean? = null
        var freebetWinnings: Double? = null
        var winningDetails: List<WinningDto>? = null
        var dalmerix: BetDalmerixDto? = null
        var supersub: SuperSubBetDto? = null
        // A value of -1 has every bit set. A set bit at a property's index means "not seen", and
        // reading a defaulted property clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` returns the key's index in `options`, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // The required properties are `id`, `bet_reference`, `bet_type`,
                // `placed_date_utc`, `odds`, `stake`, `is_freebet` and `bet_selections`. They use
                // non-null adapters, and the elvis operator turns a decoded null into an error
                // that names both the Kotlin and the JSON property.
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> betReference = stringAdapter.fromJson(reader) ?: throw unexpectedNull("betReference",
                        "bet_reference", reader)
                // Nullable properties without a mask bit, such as this one, are passed to the
                // constructor as null when they are absent. Their constructor defaults are not
                // used.
                2 -> version = nullableIntAdapter.fromJson(reader)
                3 -> betType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("betType",
                        "bet_type", reader)
                4 -> placedDateUtc = dateAdapter.fromJson(reader) ?: throw unexpectedNull("placedDateUTC",
                        "placed_date_utc", reader)
                5 -> closedDateUtc = nullableDateAdapter.fromJson(reader)
                6 -> result = nullableStringAdapter.fromJson(reader)
                7 -> odds = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("odds", "odds",
                        reader)
                8 -> stake = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("stake", "stake",
                        reader)
                9 -> taxOnStake = nullableDoubleAdapter.fromJson(reader)
                10 -> mbbPercent = nullableDoubleAdapter.fromJson(reader)
                11 -> isFreebet = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFreebet",
                        "is_freebet", reader)
                12 -> systemInfo = nullableSystemInfoDtoAdapter.fromJson(reader)
                13 -> cashoutEligibility = nullableBooleanAdapter.fromJson(reader)
                14 -> cancelDelay = nullableLongAdapter.fromJson(reader)
                15 -> cashoutOffer = nullableOngoingCashoutOfferDtoAdapter.fromJson(reader)
                16 -> selections = selectionsAdapter.fromJson(reader) ?: throw unexpectedNull("selections",
                        "bet_selections", reader)
                17 -> cashoutValue = nullableEndedCashoutValueDtoAdapter.fromJson(reader)
                // Indexes 18 to 22 and 24 are the properties with constructor defaults. Reading
                // any of them clears that bit, even when the value read is null, so an explicit
                // null overrides the default.
                18 -> {
                    freebetMode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    isAwaitingPayment = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    isEditable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    freebetWinnings = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    winningDetails = nullableWinningDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                // dalmerix clears no mask bit, so its presence or absence never changes which
                // constructor is used.
                23 -> dalmerix = nullableBetDalmerixDtoAdapter.fromJson(reader)
                // `supersub` is the last masked property and uses bit 24.
                24 -> {
                    supersub = nullableSuperSubBetDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
            }
        }
        // The object is closed before any `missingProperty` check runs, so the error's path refers
        // to the finished object.
        reader.endObject()
        // All properties with default values were present: call the primary constructor directly
        if (mask0 == -24903681) {
            // The constant -24903681 equals -1 with bits 18 to 22 and 24 cleared (-1 - 31·2^18 -
            // 2^24), so this branch runs only when all six defaulted keys were read. For example,
            // if only `is_editable` is missing, bit 20 stays set, the mask is -23855105, and the
            // else branch runs.
            return BetResponseDto(
                    id = id ?: throw missingProperty("id", "id", reader),
                    betReference = betReference ?: throw missingProperty("betReference", "bet_reference",
                            reader),
                    version = version,
                    betType = betType ?: throw missingProperty("betType", "bet_type", reader),
                    placedDateUTC = placedDateUtc ?: throw missingProperty("placedDateUTC",
                            "placed_date_utc", reader),
                    closedDateUTC = closedDateUtc,
                    result = result,
                    odds = odds ?: throw missingProperty("odds", "odds", reader),
                    stake = stake ?: throw missingProperty("stake", "stake", reader),
                    taxOnStake = taxOnStake,
                    mbbPercent = mbbPercent,
                    isFreebet = isFreebet ?: throw missingProperty("isFreebet", "is_freebet", reader),
                    systemInfo = systemInfo,
                    cashoutEligibility = cashoutEligibility,
                    cancelDelay = cancelDelay,
                    cashoutOffer = cashoutOffer,
                    selections = selections ?: throw missingProperty("selections", "bet_selections",
                            reader),
                    cashoutValue = cashoutValue,
                    freebetMode = freebetMode,
                    isAwaitingPayment = isAwaitingPayment,
                    isEditable = isEditable,
                    freebetWinnings = freebetWinnings,
                    winningDetails = winningDetails,
                    dalmerix = dalmerix,
                    supersub = supersub,
            )
        } else {
            // Some defaulted properties are absent: use the synthetic defaults constructor with the mask
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            // The parameter list must match the DTO's property types and order exactly, including
            // primitive versus boxed types (`Long` primitive for `id`, boxed for `cancelDelay`).
            // It is followed by an `Int` mask and a marker type. A mismatch makes
            // `getDeclaredConstructor` throw `NoSuchMethodException` at the first defaulted read.
            if (localConstructor == null) {
                localConstructor = BetResponseDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        String::class.java, Int::class.javaObjectType, String::class.java,
                        Date::class.java, Date::class.java, String::class.java,
                        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                        Double::class.javaObjectType, Double::class.javaObjectType,
                        Boolean::class.javaPrimitiveType, SystemInfoDto::class.java,
                        Boolean::class.javaObjectType, Long::class.javaObjectType,
                        OngoingCashoutOfferDto::class.java, List::class.java,
                        EndedCashoutValueDto::class.java, String::class.java,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Double::class.javaObjectType, List::class.java, BetDalmerixDto::class.java,
                        SuperSubBetDto::class.java, Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
                // The constructor is cached only after a successful lookup, so a failed lookup is
                // attempted again on the next read.
                this.constructorRef = localConstructor
            }
            // Arguments follow the same order as the lookup above. The mask tells the constructor
            // which values to replace with defaults, and the final null fills the marker
            // parameter. Required properties are still checked here, so a missing `id` fails the
            // same way it would on the direct constructor path.
            return localConstructor.newInstance(id ?: throw missingProperty("id", "id", reader),
                    betReference ?: throw missingProperty("betReference", "bet_reference", reader),
                    version,
                    betType ?: throw missingProperty("betType", "bet_type", reader),
                    placedDateUtc ?: throw missingProperty("placedDateUTC", "placed_date_utc",
                            reader),
                    closedDateUtc,
                    result,
                    odds ?: throw missingProperty("odds", "odds", reader),
                    stake ?: throw missingProperty("stake", "stake", reader),
                    taxOnStake,
                    mbbPercent,
                    isFreebet ?: throw missingProperty("isFreebet", "is_freebet", reader),
                    systemInfo,
                    cashoutEligibility,
                    cancelDelay,
                    cashoutOffer,
                    selections ?: throw missingProperty("selections", "bet_selections", reader),
                    cashoutValue,
                    freebetMode,
                    isAwaitingPayment,
                    isEditable,
                    freebetWinnings,
                    winningDetails,
                    dalmerix,
                    supersub, mask0,
                    null)
        }
    }
}
