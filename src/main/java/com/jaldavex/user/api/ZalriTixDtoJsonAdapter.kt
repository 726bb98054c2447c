/*
 * Converts ZalriTixDto to and from JSON with Moshi, using one delegate adapter per property type.
 * fromJson walks the object key by key, matches each name against the options table by index,
 * stores the value in a local and clears one bit of mask0 for every optional key it reads. After
 * the object closes it checks the required values. It then builds the result with the plain
 * constructor when every optional key was seen, and otherwise with a cached reflective defaults
 * constructor that receives the mask. toJson writes all seventeen keys in a fixed order.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors
import app.user.mapping.AutoAcceptReOfferValue
import java.lang.reflect.Constructor

/**
 * Moshi adapter for ZalriTixDto. Six properties are required (parameters 0, 1 and 3–6). The
 * other eleven have constructor defaults and are tracked in a bitmask, so a missing key keeps its
 * default and a key present with null stores null.
 */
public class ZalriTixDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZalriTixDto>() {
  /**
   * The position of each name here is the index selectName returns, so it fixes the case number in
   * fromJson and, for optional keys, the mask bit; reordering or inserting an entry shifts both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "minimum_odds_limit",
      "combined_bet_maximum_odds",
      "minimum_stake_amount",
      "maximum_number_of_selections",
      "boost_template",
      "is_freebet_enabled",
      "freebet_mode",
      "maximum_potential_winnings_limit",
      "tax_on_stake_rate",
      "tax_on_winnings_rate",
      "tax_on_winnings_threshold",
      "minimum_odds_per_added_selection",
      "cancel_bet_delay_ms",
      "freebet_minimum_odds",
      "cashout_confirmation",
      "options",
      "auto_accept_reoffer"
  )

  /**
   * Primitive double adapter shared by the two required odds fields; the trailing string only
   * names the field in Moshi's lookup errors.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
      "minimumOddsLimit")

  /**
   * Boxed Double adapter shared by all seven nullable Double properties, so a JSON null passes
   * through as null instead of failing.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(),
      "minimumStakeAmount")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "maximumNumberOfSelection")

  private val boostTemplateDtoAdapter: JsonAdapter<BoostTemplateDto?> =
      moshi.adapter(BoostTemplateDto::class.java, emptySet(),
      "boostTemplate")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "isFreebetEnabled")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(),
      "freebetMode")

  /**
   * Boxed Long adapter for the cancel_bet_delay_ms key, whose value fromJson stores in
   * betCancellationDelay.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(),
      "telmeVelDelay")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "cashoutConfirmation")

  /**
   * Types.newParameterizedType builds the List of RegulatorOptionDto type so Moshi can pick the
   * element adapter for the list.
   */
  private val nullableListOfRegulatorOptionDtoAdapter:
      JsonAdapter<List<RegulatorOptionDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RegulatorOptionDto::class.java), emptySet(),
      "options")

  /**
   * Reads and writes the autoAcceptReOffer value; a null result is stored as is.
   */
  private val nullableAmountViewStateAdapter: JsonAdapter<AutoAcceptReOfferValue?> =
      moshi.adapter(AutoAcceptReOfferValue::class.java, emptySet(),
      "autoAcceptReOffer")

  @Volatile
  private var constructorRef: Constructor<ZalriTixDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ZalriTixDto)"

  /**
   * Returns a ZalriTixDto or throws an error built by JsonErrors when a required key is missing or
   * null; the delegate adapters raise their own errors for malformed values.
   */
  override fun fromJson(reader: JsonReader): ZalriTixDto {
    // A null local means the key has not been read yet; for required properties that later becomes
    // a missingProperty error, and for optional ones the mask decides whether null is kept or
    // replaced by the default.
    var minimumOddsLimit: Double? = null
    var maximumOddsLimit: Double? = null
    var minimumStakeAmount: Double? = null
    var maximumNumberOfSelection: Int? = null
    var boostTemplate: BoostTemplateDto? = null
    var isFreebetEnabled: Boolean? = null
    var freebetMode: String? = null
    var maximumWinningsLimit: Double? = null
    var taxOnStakeRate: Double? = null
    var taxOnWinningsRate: Double? = null
    var taxOnWinningsThreshold: Double? = null
    var minimumOddsPerSelection: Double? = null
    var betCancellationDelay: Long? = null
    var minimumFreebetOdds: Double? = null
    var cashoutConfirmation: Boolean? = null
    var options: List<RegulatorOptionDto>? = null
    var autoAcceptReOffer: AutoAcceptReOfferValue? = null
    reader.beginObject()
    // All 32 bits start set; reading an optional key clears the bit whose number equals its
    // options index, so a bit still set marks a parameter whose constructor default should apply.
    var mask0 = -1
    while (reader.hasNext()) {
      // this.options is needed because the local variable options declared above shadows the field
      // of the same name.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are discarded: skipName consumes the name and skipValue the whole value,
          // nested objects included, so the next hasNext starts at the following key.
          reader.skipName()
          reader.skipValue()
        }
        
        // For a required key, a JSON null throws unexpectedNull at once, while an absent key
        // leaves the local null and fails later with missingProperty; a repeated key simply
        // overwrites the earlier value.
        0 -> minimumOddsLimit = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("minimumOddsLimit", "minimum_odds_limit", reader)
        1 -> maximumOddsLimit = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("maximumOddsLimit", "combined_bet_maximum_odds", reader)
        
        2 -> {
          minimumStakeAmount = nullableDoubleAdapter.fromJson(reader)
          // Clears bit 2; an explicit JSON null still counts as present, so minimumStakeAmount
          // stays null instead of taking its default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        
        3 -> maximumNumberOfSelection = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("maximumNumberOfSelection", "maximum_number_of_selections", reader)
        4 -> boostTemplate = boostTemplateDtoAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("boostTemplate", "boost_template", reader)
        5 -> isFreebetEnabled = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isFreebetEnabled", "is_freebet_enabled", reader)
        6 -> freebetMode = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("freebetMode", "freebet_mode", reader)
        7 -> {
          maximumWinningsLimit = nullableDoubleAdapter.fromJson(reader)
          // Clears bit 7, matching options index 7; the remaining optional cases follow the same
          // pattern up to bit 16, and a repeated key clears the same bit again with no further
          // effect.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        
        8 -> {
          taxOnStakeRate = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        
        9 -> {
          taxOnWinningsRate = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        
        10 -> {
          taxOnWinningsThreshold = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        
        11 -> {
          minimumOddsPerSelection = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        
        12 -> {
          betCancellationDelay = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        
        13 -> {
          minimumFreebetOdds = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        
        14 -> {
          cashoutConfirmation = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        
        15 -> {
          options = nullableListOfRegulatorOptionDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        
        16 -> {
          autoAcceptReOffer = nullableAmountViewStateAdapter.fromJson(reader)
          // Clears bit 16, the highest bit in use; bits 17 to 31 are never cleared.
          mask0 = mask0 and 0xfffeffff.toInt()
        }
      }
    }
    // Consumes the closing brace; the required-value checks below run only after the whole object
    // has been read.
    reader.endObject()
    // 0xfffe007b has bits 0, 1 and 3 to 6 set (the required parameters, never cleared) and bits 2
    // and 7 to 16 clear, so this holds only when every optional key appeared, even with a null
    // value. Example: a payload lacking only options leaves bit 15 set, mask0 is 0xfffe807b, and
    // the reflective path below runs instead.
    if (mask0 == 0xfffe007b.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ZalriTixDto(
          minimumOddsLimit = minimumOddsLimit ?: throw JsonErrors.missingProperty("minimumOddsLimit",
              "minimum_odds_limit", reader),
          maximumOddsLimit = maximumOddsLimit ?: throw JsonErrors.missingProperty("maximumOddsLimit",
              "combined_bet_maximum_odds", reader),
          minimumStakeAmount = minimumStakeAmount,
          maximumNumberOfSelection = maximumNumberOfSelection ?: throw JsonErrors.missingProperty("maximumNumberOfSelection", "maximum_number_of_selections", reader),
          boostTemplate = boostTemplate ?: throw JsonErrors.missingProperty("boostTemplate", "boost_template",
              reader),
          isFreebetEnabled = isFreebetEnabled ?: throw JsonErrors.missingProperty("isFreebetEnabled",
              "is_freebet_enabled", reader),
          freebetMode = freebetMode ?: throw JsonErrors.missingProperty("freebetMode", "freebet_mode", reader),
          maximumWinningsLimit = maximumWinningsLimit,
          taxOnStakeRate = taxOnStakeRate,
          taxOnWinningsRate = taxOnWinningsRate,
          taxOnWinningsThreshold = taxOnWinningsThreshold,
          minimumOddsPerSelection = minimumOddsPerSelection,
          betCancellationDelay = betCancellationDelay,
          minimumFreebetOdds = minimumFreebetOdds,
          cashoutConfirmation = cashoutConfirmation,
          options = options,
          autoAcceptReOffer = autoAcceptReOffer
      )
    }

    // Reflectively invoke the synthetic defaults constructor (lazily looked up)
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ZalriTixDto> = this.constructorRef ?:
        ZalriTixDto::class.java.getDeclaredConstructor(
        Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType,
        Double::class.javaObjectType,
        Int::class.javaPrimitiveType,
        BoostTemplateDto::class.java,
        Boolean::class.javaPrimitiveType,
        String::class.java,
        Double::class.javaObjectType,
        Double::class.javaObjectType,
        Double::class.javaObjectType,
        Double::class.javaObjectType,
        Double::class.javaObjectType,
        Long::class.javaObjectType,
        Double::class.javaObjectType,
        Boolean::class.javaObjectType,
        List::class.java,
        AutoAcceptReOfferValue::class.java,
        Int::class.javaPrimitiveType,
        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.constructorRef = it }
    // Arguments follow the looked-up parameter list: seventeen property values, then mask0, whose
    // set bits tell the synthetic constructor which parameters take their defaults, then null for
    // the marker parameter. Required values are checked while the arguments are built, so a
    // missing required key throws before any instance is made. The lookup must list the exact JVM
    // types, primitive for non-null numbers and booleans and boxed for nullable ones; if
    // ZalriTixDto changes a property's type or nullability, getDeclaredConstructor throws
    // NoSuchMethodException.
    return localConstructor.newInstance(
        minimumOddsLimit ?: throw JsonErrors.missingProperty("minimumOddsLimit", "minimum_odds_limit",
            reader),
        maximumOddsLimit ?: throw JsonErrors.missingProperty("maximumOddsLimit", "combined_bet_maximum_odds",
            reader),
        minimumStakeAmount,
        maximumNumberOfSelection ?: throw JsonErrors.missingProperty("maximumNumberOfSelection", "maximum_number_of_selections", reader),
        boostTemplate ?: throw JsonErrors.missingProperty("boostTemplate", "boost_template", reader),
        isFreebetEnabled ?: throw JsonErrors.missingProperty("isFreebetEnabled", "is_freebet_enabled", reader),
        freebetMode ?: throw JsonErrors.missingProperty("freebetMode", "freebet_mode", reader),
        maximumWinningsLimit,
        taxOnStakeRate,
        taxOnWinningsRate,
        taxOnWinningsThreshold,
        minimumOddsPerSelection,
        betCancellationDelay,
        minimumFreebetOdds,
        cashoutConfirmation,
        options,
        autoAcceptReOffer,
        mask0,
        null
    )
  }

  /**
   * Writes every property under its JSON key in a fixed order, whichever keys were in the input;
   * whether null-valued keys appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ZalriTixDto?) {
    if (value_ == null) {
      // A null top-level value is rejected instead of being written as JSON null; callers that
      // need that must use the nullSafe wrapper the message names.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimum_odds_limit")
    doubleAdapter.toJson(writer, value_.minimumOddsLimit)
    writer.name("combined_bet_maximum_odds")
    doubleAdapter.toJson(writer, value_.maximumOddsLimit)
    writer.name("minimum_stake_amount")
    nullableDoubleAdapter.toJson(writer, value_.minimumStakeAmount)
    writer.name("maximum_number_of_selections")
    intAdapter.toJson(writer, value_.maximumNumberOfSelection)
    writer.name("boost_template")
    boostTemplateDtoAdapter.toJson(writer, value_.boostTemplate)
    writer.name("is_freebet_enabled")
    booleanAdapter.toJson(writer, value_.isFreebetEnabled)
    writer.name("freebet_mode")
    stringAdapter.toJson(writer, value_.freebetMode)
    writer.name("maximum_potential_winnings_limit")
    nullableDoubleAdapter.toJson(writer, value_.maximumWinningsLimit)
    writer.name("tax_on_stake_rate")
    nullableDoubleAdapter.toJson(writer, value_.taxOnStakeRate)
    writer.name("tax_on_winnings_rate")
    nullableDoubleAdapter.toJson(writer, value_.taxOnWinningsRate)
    writer.name("tax_on_winnings_threshold")
    nullableDoubleAdapter.toJson(writer, value_.taxOnWinningsThreshold)
    writer.name("minimum_odds_per_added_selection")
    nullableDoubleAdapter.toJson(writer, value_.minimumOddsPerSelection)
    writer.name("cancel_bet_delay_ms")
    nullableLongAdapter.toJson(writer, value_.betCancellationDelay)
    writer.name("freebet_minimum_odds")
    nullableDoubleAdapter.toJson(writer, value_.minimumFreebetOdds)
    writer.name("cashout_confirmation")
    nullableBooleanAdapter.toJson(writer, value_.cashoutConfirmation)
    writer.name("options")
    nullableListOfRegulatorOptionDtoAdapter.toJson(writer, value_.options)
    writer.name("auto_accept_reoffer")
    nullableAmountViewStateAdapter.toJson(writer, value_.autoAcceptReOffer)
    writer.endObject()
  }
}
