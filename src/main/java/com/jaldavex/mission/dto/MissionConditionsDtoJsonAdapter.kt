/*
 * Reads and writes MissionConditionsDto as a JSON object with twelve snake_case keys. fromJson
 * walks the object once, maps each name through the options table to an index, decodes its value
 * with one of five shared typed adapters, and clears the matching bit in a twelve-bit mask,
 * skipping unknown keys. The finished mask decides whether the plain constructor runs or a cached
 * reflective one that fills defaults for absent keys. toJson emits all twelve keys in the same
 * order as the options table.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DuplicatedCode",
    "KotlinRedundantDiagnosticSuppress",
)
class MissionConditionsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionConditionsDto>() {
  /**
   * Position in this list is both the index selectName returns and the bit that key clears: index
   * n clears bit 1 shl n, so eligible_games_count at index 11 clears 0x800.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("min_stake", "min_odds",
      "minimum_selection_count", "match_ids", "sport_ids", "competition_ids", "market_type_ids",
      "bet_has_been_placed", "is_live_bet", "is_freebet", "minimum_deposit_amount",
      "eligible_games_count")

  /**
   * Used for min_stake and min_odds; the boxed type lets a JSON null become a Kotlin null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "minStake")

  /**
   * Shared by minimum_selection_count, minimum_deposit_amount and eligible_games_count.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minSelectionsCount")

  /**
   * Serves both match_ids and competition_ids, with boxed Long elements.
   */
  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "matchIds")

  /**
   * Serves both sport_ids and market_type_ids.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "sportIds")

  /**
   * Serves bet_has_been_placed, is_live_bet and is_freebet.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasPlacedBet")

  /**
   * Holds the defaults-aware constructor after its first reflective lookup; volatile so one thread
   * sees a reference another thread stored.
   */
  @Volatile
  private var constructorRef: Constructor<MissionConditionsDto>? = null

  /**
   * Each local starts null, which matches every declared default, so a key that never appears
   * still yields null on either construction path.
   */
  override fun fromJson(reader: JsonReader): MissionConditionsDto {
    var minStake: Double? = null
    var minOdds: Double? = null
    var minSelectionsCount: Int? = null
    var matchIds: List<Long>? = null
    var sportIds: List<String>? = null
    var competitionIds: List<Long>? = null
    var marketTypeIds: List<String>? = null
    var hasPlacedBet: Boolean? = null
    var isLiveBet: Boolean? = null
    var isFreebet: Boolean? = null
    var minimumDepositAmount: Int? = null
    var eligibleGamesCount: Int? = null

    // All bits start set; each recognised key clears its own bit whether it carries a value or a
    // JSON null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Bit 0x1 belongs to min_stake; each later case follows its options index, doubling the
          // bit each time.
          minStake = doubleAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }			1 -> {
          minOdds = doubleAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }			2 -> {
          minSelectionsCount = intAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }			3 -> {
          matchIds = nullableListOfLongAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }			4 -> {
          sportIds = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }			5 -> {
          competitionIds = nullableListOfLongAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }			6 -> {
          marketTypeIds = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }			7 -> {
          hasPlacedBet = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }			8 -> {
          isLiveBet = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }			9 -> {
          isFreebet = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }			10 -> {
          minimumDepositAmount = intAdapter.fromJson(reader)
          mask = mask and 0x400.inv()
        }			11 -> {
          eligibleGamesCount = intAdapter.fromJson(reader)
          mask = mask and 0x800.inv()
        }			-1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested arrays or objects included, so the loop
          // resumes at the next name.
          reader.skipValue()
        }		}	}
    // A duplicate key is simply read again and its last value wins.
    reader.endObject()
    // 0xFFF.inv() means all twelve low bits were cleared. If only min_stake and is_freebet arrive,
    // the mask is (0x1 or 0x200).inv(), ten bits remain set, and the reflective path runs.
    return if (mask == 0xFFF.inv()) {
      MissionConditionsDto(
          minStake = minStake,
          minOdds = minOdds,
          minSelectionsCount = minSelectionsCount,
          matchIds = matchIds,
          sportIds = sportIds,
          competitionIds = competitionIds,
          marketTypeIds = marketTypeIds,
          hasPlacedBet = hasPlacedBet,
          isLiveBet = isLiveBet,
          isFreebet = isFreebet,
          minimumDepositAmount = minimumDepositAmount,
          eligibleGamesCount = eligibleGamesCount
      )
    } else {
      // Parameter types mirror the twelve properties in order, then the int mask and the marker
      // class; any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
      val localConstructor: Constructor<MissionConditionsDto> = this.constructorRef ?:
          MissionConditionsDto::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaObjectType, List::class.java,
          List::class.java, List::class.java, List::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask make the constructor substitute each declared default, all null here, so
      // both branches give the same values.
      localConstructor.newInstance(
          minStake,
          minOdds,
          minSelectionsCount,
          matchIds,
          sportIds,
          competitionIds,
          marketTypeIds,
          hasPlacedBet,
          isLiveBet,
          isFreebet,
          minimumDepositAmount,
          eligibleGamesCount,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MissionConditionsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; a writer not set to serialise nulls drops
    // that name together with its value.
    writer.beginObject()
    writer.name("min_stake")
    doubleAdapter.toJson(writer, value_.minStake)
    writer.name("min_odds")
    doubleAdapter.toJson(writer, value_.minOdds)
    writer.name("minimum_selection_count")
    intAdapter.toJson(writer, value_.minSelectionsCount)
    writer.name("match_ids")
    nullableListOfLongAdapter.toJson(writer, value_.matchIds)
    writer.name("sport_ids")
    nullableListOfStringAdapter.toJson(writer, value_.sportIds)
    writer.name("competition_ids")
    nullableListOfLongAdapter.toJson(writer, value_.competitionIds)
    writer.name("market_type_ids")
    nullableListOfStringAdapter.toJson(writer, value_.marketTypeIds)
    writer.name("bet_has_been_placed")
    nullableBooleanAdapter.toJson(writer, value_.hasPlacedBet)
    writer.name("is_live_bet")
    nullableBooleanAdapter.toJson(writer, value_.isLiveBet)
    writer.name("is_freebet")
    nullableBooleanAdapter.toJson(writer, value_.isFreebet)
    writer.name("minimum_deposit_amount")
    intAdapter.toJson(writer, value_.minimumDepositAmount)
    writer.name("eligible_games_count")
    intAdapter.toJson(writer, value_.eligibleGamesCount)
    writer.endObject()
  }

  /**
   * 42 is the exact length of the text built: 21 + 20 + 1 characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MissionConditionsDto").append(')') }
}
