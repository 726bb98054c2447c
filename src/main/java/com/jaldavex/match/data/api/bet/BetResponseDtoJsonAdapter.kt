/*
 * Converts between BetResponseDto and a JSON object with snake_case keys, using Moshi. fromJson
 * matches each key against the options table and hands its value to a per-type adapter. It rejects
 * null or absent required fields and records in a bitmask which parameters that have defaults were
 * read. If every such parameter was read, it calls the constructor directly; otherwise it calls
 * Kotlin's default-argument constructor, looked up by reflection and cached in constructorRef, the
 * adapter's only mutable state. toJson writes every property in a fixed order.
 */
package com.jaldavex.match.data.api.bet

import com.jaldavex.feature.cashout.data.model.EndedCashoutValueDto
import com.jaldavex.feature.cashout.data.model.OngoingCashoutOfferDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.Volatile

/**
 * The moshi instance is used only here, to resolve the nested adapters once; parsing and writing
 * reuse those adapter fields.
 */
class BetResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BetResponseDto>() {

  /**
   * A key's position in this list is the branch number fromJson switches on, so
   * "cancelation_delay" at index 17 fills cancelDelay. Reordering this list means renumbering
   * every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "bet_reference", "version", "bet_type", "placed_date_utc", "closed_date_utc", "result", "odds", "stake", "tax_on_stake", "winnings", "tax_on_winnings", "mbb_percent", "mbb_amount", "is_freebet", "system_info", "cashout_eligibility", "cancelation_delay", "cashout_offer", "bet_selections", "cashout_value", "dalmerix", "freebet_mode", "mbb_freebet_amount", "is_awaiting_payment", "is_editable", "freebet_winnings", "winning_details", "supersub")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * This one adapter reads both betReference and betType; the callers turn a null result into an
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "betReference")

  /**
   * The boxed Int type lets version be read as null without an error.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

  private val placedDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "placedDateUTC")

  private val closedDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "closedDateUTC")

  private val resultAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "result")

  /**
   * This adapter is shared by odds and stake; both are required, and fromJson checks them for null
   * itself.
   */
  private val oddsAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "odds")

  /**
   * The boxed Double type lets JSON null pass through. The same adapter serves all nullable amount
   * fields, from taxOnStake through freebetWinnings.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "taxOnStake")

  private val isFreebetAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isFreebet")

  private val systemInfoAdapter: JsonAdapter<SystemInfoDto?> = moshi.adapter(SystemInfoDto::class.java, emptySet(), "systemInfo")

  /**
   * This boxed Boolean adapter is shared by cashoutEligibility, isAwaitingPayment and isEditable.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "cashoutEligibility")

  private val cancelDelayAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "cancelDelay")

  private val cashoutOfferAdapter: JsonAdapter<OngoingCashoutOfferDto?> = moshi.adapter(OngoingCashoutOfferDto::class.java, emptySet(), "cashoutOffer")

  private val betSelectionsAdapter: JsonAdapter<List<DorroTiaDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, DorroTiaDto::class.java), emptySet(), "betSelections")

  private val cashoutValueAdapter: JsonAdapter<EndedCashoutValueDto?> = moshi.adapter(EndedCashoutValueDto::class.java, emptySet(), "cashoutValue")

  private val dalmerixAdapter: JsonAdapter<BetDalmerixDto?> = moshi.adapter(BetDalmerixDto::class.java, emptySet(), "dalmerix")

  private val winningDetailsAdapter: JsonAdapter<List<WinningDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, WinningDto::class.java), emptySet(), "winningDetails")

  private val supersubAdapter: JsonAdapter<SuperSubBetDto?> = moshi.adapter(SuperSubBetDto::class.java, emptySet(), "supersub")

  @Volatile
  private var constructorRef: Constructor<BetResponseDto>? = null

  /**
   * 36 is the exact length of the result, 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BetResponseDto").append(')')
    }

  /**
   * Every property starts null, so "key absent" can be told apart from "key present" after the
   * loop. A key repeated in the input simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): BetResponseDto {
    var id: Long? = null
    var betReference: String? = null
    var version: Int? = null
    var betType: String? = null
    var placedDateUTC: Date? = null
    var closedDateUTC: Date? = null
    var result: String? = null
    var odds: Double? = null
    var stake: Double? = null
    var taxOnStake: Double? = null
    var winnings: Double? = null
    var taxOnWinnings: Double? = null
    var mbbPercent: Double? = null
    var mbbAmount: Double? = null
    var isFreebet: Boolean? = null
    var systemInfo: SystemInfoDto? = null
    var cashoutEligibility: Boolean? = null
    var cancelDelay: Long? = null
    var cashoutOffer: OngoingCashoutOfferDto? = null
    var betSelections: List<DorroTiaDto>? = null
    var cashoutValue: EndedCashoutValueDto? = null
    var dalmerix: BetDalmerixDto? = null
    var freebetMode: String? = null
    var mbbFreebetAmount: Double? = null
    var isAwaitingPayment: Boolean? = null
    var isEditable: Boolean? = null
    var freebetWinnings: Double? = null
    var winningDetails: List<WinningDto>? = null
    var supersub: SuperSubBetDto? = null
    // A cleared bit marks a defaulted parameter whose value was read from the JSON
    var mask0 = 0.inv()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here with unexpectedNull; a key that
        // never appears fails later with missingProperty.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> betReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betReference", "bet_reference", reader)
        // version clears no mask bit, so an absent key leaves it null and null is passed on.
        2 -> version = integerAdapter.fromJson(reader)
        3 -> betType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betType", "bet_type", reader)
        4 -> placedDateUTC = placedDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placedDateUTC", "placed_date_utc", reader)
        5 -> closedDateUTC = closedDateAdapter.fromJson(reader)
        6 -> result = resultAdapter.fromJson(reader)
        7 -> odds = oddsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odds", "odds", reader)
        8 -> stake = oddsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stake", "stake", reader)
        9 -> taxOnStake = nullableDoubleAdapter.fromJson(reader)
        10 -> {
          winnings = nullableDoubleAdapter.fromJson(reader)
          // winnings is constructor parameter 10, so 0xfffffbff clears bit 10. Each masked branch
          // clears the bit equal to its parameter's position.
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          taxOnWinnings = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> mbbPercent = nullableDoubleAdapter.fromJson(reader)
        13 -> {
          mbbAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> isFreebet = isFreebetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFreebet", "is_freebet", reader)
        15 -> systemInfo = systemInfoAdapter.fromJson(reader)
        16 -> cashoutEligibility = booleanAdapter.fromJson(reader)
        17 -> cancelDelay = cancelDelayAdapter.fromJson(reader)
        18 -> cashoutOffer = cashoutOfferAdapter.fromJson(reader)
        19 -> betSelections = betSelectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betSelections", "bet_selections", reader)
        20 -> cashoutValue = cashoutValueAdapter.fromJson(reader)
        21 -> dalmerix = dalmerixAdapter.fromJson(reader)
        22 -> {
          // freebetMode shares the nullable String adapter with result.
          freebetMode = resultAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          mbbFreebetAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          isAwaitingPayment = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          isEditable = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          freebetWinnings = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          winningDetails = winningDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          supersub = supersubAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        -1 -> {
          // On an unmatched key the name is still pending, so skipName consumes it before
          // skipValue discards the value, whatever its shape.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constant is all ones with bits 10, 11, 13 and 22–28 cleared, reached only when all ten
    // defaulted keys appeared. If "supersub" is missing, bit 28 stays set, mask0 is 0xf03fd3ff,
    // and the default-argument path runs.
    if (mask0 == 0xe03fd3ff.toInt()) {
      // Every defaulted property is passed here, so the constructor needs no defaults.
      return BetResponseDto(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          betReference = betReference ?: throw Util.missingProperty("betReference", "bet_reference", reader),
          version = version,
          betType = betType ?: throw Util.missingProperty("betType", "bet_type", reader),
          placedDateUTC = placedDateUTC ?: throw Util.missingProperty("placedDateUTC", "placed_date_utc", reader),
          closedDateUTC = closedDateUTC,
          result = result,
          odds = odds ?: throw Util.missingProperty("odds", "odds", reader),
          stake = stake ?: throw Util.missingProperty("stake", "stake", reader),
          taxOnStake = taxOnStake,
          winnings = winnings,
          taxOnWinnings = taxOnWinnings,
          mbbPercent = mbbPercent,
          mbbAmount = mbbAmount,
          isFreebet = isFreebet ?: throw Util.missingProperty("isFreebet", "is_freebet", reader),
          systemInfo = systemInfo,
          cashoutEligibility = cashoutEligibility,
          cancelDelay = cancelDelay,
          cashoutOffer = cashoutOffer,
          betSelections = betSelections ?: throw Util.missingProperty("betSelections", "bet_selections", reader),
          cashoutValue = cashoutValue,
          dalmerix = dalmerix,
          freebetMode = freebetMode,
          mbbFreebetAmount = mbbFreebetAmount,
          isAwaitingPayment = isAwaitingPayment,
          isEditable = isEditable,
          freebetWinnings = freebetWinnings,
          winningDetails = winningDetails,
          supersub = supersub
      )
    }
    // The type list must match BetResponseDto's constructor parameters in order. Non-null numbers
    // and booleans use primitive types, nullable ones use boxed types, and the Int mask and marker
    // come last. Adding or reordering a property means changing this list, the options table, the
    // mask constants and both constructor calls together.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef
        ?: BetResponseDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        String::class.java, Int::class.javaObjectType, String::class.java, Date::class.java,
        Date::class.java, String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
        Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
        Double::class.javaObjectType, Double::class.javaObjectType, Boolean::class.javaPrimitiveType,
        SystemInfoDto::class.java, Boolean::class.javaObjectType, Long::class.javaObjectType,
        OngoingCashoutOfferDto::class.java, List::class.java, EndedCashoutValueDto::class.java,
        BetDalmerixDto::class.java, String::class.java, Double::class.javaObjectType, Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, Double::class.javaObjectType, List::class.java,
        SuperSubBetDto::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // For each bit still set in mask0, the constructor ignores the value passed, null here, and
    // uses that property's declared default. The final null fills the marker parameter.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        betReference ?: throw Util.missingProperty("betReference", "bet_reference", reader),
        version,
        betType ?: throw Util.missingProperty("betType", "bet_type", reader),
        placedDateUTC ?: throw Util.missingProperty("placedDateUTC", "placed_date_utc", reader),
        closedDateUTC,
        result,
        odds ?: throw Util.missingProperty("odds", "odds", reader),
        stake ?: throw Util.missingProperty("stake", "stake", reader),
        taxOnStake,
        winnings,
        taxOnWinnings,
        mbbPercent,
        mbbAmount,
        isFreebet ?: throw Util.missingProperty("isFreebet", "is_freebet", reader),
        systemInfo,
        cashoutEligibility,
        cancelDelay,
        cashoutOffer,
        betSelections ?: throw Util.missingProperty("betSelections", "bet_selections", reader),
        cashoutValue,
        dalmerix,
        freebetMode,
        mbbFreebetAmount,
        isAwaitingPayment,
        isEditable,
        freebetWinnings,
        winningDetails,
        supersub,
        mask0,
        null
        )
  }

  override fun toJson(
    writer: JsonWriter,
    value: BetResponseDto?,
  ) {
    // Nullable values are handled by wrapping this adapter with nullSafe(), not here.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, and nullable properties are passed
    // through even when null. Whether a null is written out depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("bet_reference")
    stringAdapter.toJson(writer, value.betReference)
    writer.name("version")
    integerAdapter.toJson(writer, value.version)
    writer.name("bet_type")
    stringAdapter.toJson(writer, value.betType)
    writer.name("placed_date_utc")
    placedDateAdapter.toJson(writer, value.placedDateUTC)
    writer.name("closed_date_utc")
    closedDateAdapter.toJson(writer, value.closedDateUTC)
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.name("odds")
    oddsAdapter.toJson(writer, value.odds)
    writer.name("stake")
    oddsAdapter.toJson(writer, value.stake)
    writer.name("tax_on_stake")
    nullableDoubleAdapter.toJson(writer, value.taxOnStake)
    writer.name("winnings")
    nullableDoubleAdapter.toJson(writer, value.winnings)
    writer.name("tax_on_winnings")
    nullableDoubleAdapter.toJson(writer, value.taxOnWinnings)
    writer.name("mbb_percent")
    nullableDoubleAdapter.toJson(writer, value.mbbPercent)
    writer.name("mbb_amount")
    nullableDoubleAdapter.toJson(writer, value.mbbAmount)
    writer.name("is_freebet")
    isFreebetAdapter.toJson(writer, value.isFreebet)
    writer.name("system_info")
    systemInfoAdapter.toJson(writer, value.systemInfo)
    writer.name("cashout_eligibility")
    booleanAdapter.toJson(writer, value.cashoutEligibility)
    // The JSON key is "cancelation_delay", while the property is cancelDelay; the two names must
    // stay paired here and in the options table.
    writer.name("cancelation_delay")
    cancelDelayAdapter.toJson(writer, value.cancelDelay)
    writer.name("cashout_offer")
    cashoutOfferAdapter.toJson(writer, value.cashoutOffer)
    writer.name("bet_selections")
    betSelectionsAdapter.toJson(writer, value.betSelections)
    writer.name("cashout_value")
    cashoutValueAdapter.toJson(writer, value.cashoutValue)
    writer.name("dalmerix")
    dalmerixAdapter.toJson(writer, value.dalmerix)
    writer.name("freebet_mode")
    // freebetMode goes through the shared nullable String adapter, as when it is read.
    resultAdapter.toJson(writer, value.freebetMode)
    writer.name("mbb_freebet_amount")
    nullableDoubleAdapter.toJson(writer, value.mbbFreebetAmount)
    writer.name("is_awaiting_payment")
    booleanAdapter.toJson(writer, value.isAwaitingPayment)
    writer.name("is_editable")
    booleanAdapter.toJson(writer, value.isEditable)
    writer.name("freebet_winnings")
    nullableDoubleAdapter.toJson(writer, value.freebetWinnings)
    writer.name("winning_details")
    winningDetailsAdapter.toJson(writer, value.winningDetails)
    writer.name("supersub")
    supersubAdapter.toJson(writer, value.supersub)
    // endObject closes the object opened by beginObject above, so the writer ends at the same
    // nesting depth it started at.
    writer.endObject()
  }
}
