/*
 * Converts between a JSON conditions object and ConditionsDto using Moshi's streaming reader and
 * writer. The constructor gets one adapter per value type from the given Moshi, and fromJson and
 * toJson send every field through these shared adapters. fromJson gathers the nine values in
 * nullable locals while it walks the object's keys in any order. It builds the DTO only after the
 * object is closed, so a null or missing key fails the whole read instead of giving a partial
 * object.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class ConditionsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConditionsDto>() {
  /**
   * The order of the keys here fixes the indexes that selectName returns, 0 for min_stake through
   * 8 for match_id. The branches in fromJson must be renumbered if a key is added, removed or
   * moved.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("min_stake",
      "max_guesses", "super_reward_guesses", "time_range_duration", "market_id",
      "terms_and_conditions_url", "sport_code", "competition_id", "match_id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "minStake")

  /**
   * One Int adapter serves max_guesses, super_reward_guesses and time_range_duration.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxGuesses")

  /**
   * One Long adapter serves market_id, competition_id and match_id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "marketId")

  /**
   * Both terms_and_conditions_url and sport_code are read through this adapter, so sportId is kept
   * as a String and not as a number.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "tncUrl")

  /**
   * The capacity 35 is the exact length of the result: 21 characters of prefix, 13 for
   * ConditionsDto and one closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ConditionsDto").append(')') }

  public override fun fromJson(reader: JsonReader): ConditionsDto {
    var minStake: Double? = null
    var maxGuesses: Int? = null
    var superRewardGuesses: Int? = null
    var timeRangeDuration: Int? = null
    var marketId: Long? = null
    var tncUrl: String? = null
    var sportId: String? = null
    var competitionId: Long? = null
    var matchId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one in its local.
      when (reader.selectName(options)) {
        // A JSON null for any known key is rejected at once and is not treated as absent.
        0 -> minStake = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("minStake",
            "min_stake", reader)
        1 -> maxGuesses = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("maxGuesses",
            "max_guesses", reader)
        2 -> superRewardGuesses = intAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("superRewardGuesses", "super_reward_guesses", reader)
        3 -> timeRangeDuration = intAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("timeRangeDuration", "time_range_duration", reader)
        4 -> marketId = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("marketId",
            "market_id", reader)
        5 -> tncUrl = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("tncUrl",
            "terms_and_conditions_url", reader)
        6 -> sportId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("sportId",
            "sport_code", reader)
        7 -> competitionId = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("competitionId",
            "competition_id", reader)
        8 -> matchId = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("matchId", "match_id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips a nested object or array whole, so unknown keys of any shape are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace. Missing keys are detected only after this, once the whole
    // object has been read.
    reader.endObject()
    // A local can still be null here only if its key never appeared, because a null value has
    // already thrown. The checks run in declaration order, so if several keys are absent, the
    // first one reported is the earliest in this list.
    return ConditionsDto(
        minStake = minStake ?: throw JsonErrors.missingProperty("minStake", "min_stake", reader),
        maxGuesses = maxGuesses ?: throw JsonErrors.missingProperty("maxGuesses", "max_guesses", reader),
        superRewardGuesses = superRewardGuesses ?: throw
            JsonErrors.missingProperty("superRewardGuesses", "super_reward_guesses", reader),
        timeRangeDuration = timeRangeDuration ?: throw JsonErrors.missingProperty("timeRangeDuration",
            "time_range_duration", reader),
        marketId = marketId ?: throw JsonErrors.missingProperty("marketId", "market_id", reader),
        tncUrl = tncUrl ?: throw JsonErrors.missingProperty("tncUrl", "terms_and_conditions_url", reader),
        sportId = sportId ?: throw JsonErrors.missingProperty("sportId", "sport_code", reader),
        competitionId = competitionId ?: throw JsonErrors.missingProperty("competitionId", "competition_id",
            reader),
        matchId = matchId ?: throw JsonErrors.missingProperty("matchId", "match_id", reader)
    )
  }

  /**
   * A null value is rejected outright. Callers that need nullable output must use the null-safe
   * wrapper named in the message.
   */
  public override fun toJson(writer: JsonWriter, value_: ConditionsDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine keys are written in a fixed order under the same names that fromJson accepts, so
    // fromJson can read the output back.
    writer.beginObject()
    writer.name("min_stake")
    doubleAdapter.toJson(writer, value_.minStake)
    writer.name("max_guesses")
    intAdapter.toJson(writer, value_.maxGuesses)
    writer.name("super_reward_guesses")
    intAdapter.toJson(writer, value_.superRewardGuesses)
    writer.name("time_range_duration")
    intAdapter.toJson(writer, value_.timeRangeDuration)
    writer.name("market_id")
    longAdapter.toJson(writer, value_.marketId)
    writer.name("terms_and_conditions_url")
    stringAdapter.toJson(writer, value_.tncUrl)
    writer.name("sport_code")
    stringAdapter.toJson(writer, value_.sportId)
    writer.name("competition_id")
    longAdapter.toJson(writer, value_.competitionId)
    writer.name("match_id")
    longAdapter.toJson(writer, value_.matchId)
    writer.endObject()
  }
}
