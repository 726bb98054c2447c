/*
 * Reads and writes MissionPrizeDto as a JSON object with the keys prize, range, prize_details and
 * prize_items, passing each value to an adapter taken from the Moshi instance given to the
 * constructor. fromJson records in a bit mask which of the first three keys appeared. If all three
 * appeared, it calls the plain constructor. Otherwise a cached reflective constructor lets the
 * class fill in its defaults for the absent keys. prize_items is required and may not be null.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

class MissionPrizeDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MissionPrizeDto>() {

  /**
   * The option indexes 0 to 3 pick the when branches in fromJson, so this key order must match
   * them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prize", "range", "prize_details",
      "prize_items")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "prize")

  private val rangeAdapter: JsonAdapter<MissionPrizeRangeDto?> =
      moshi.adapter(MissionPrizeRangeDto::class.java, emptySet(), "range")

  private val detailsAdapter: JsonAdapter<MissionPrizeDetailsDto?> =
      moshi.adapter(MissionPrizeDetailsDto::class.java, emptySet(), "prizeDetails")

  private val rewardsAdapter: JsonAdapter<List<com.jaldavex.core.challenge.data.dto.ChallengeRewardDto>>
      =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      com.jaldavex.core.challenge.data.dto.ChallengeRewardDto::class.java), emptySet(), "rewards")

  /**
   * Cached constructor that fills in defaults; concurrent first calls may each look it up, and
   * each finds the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MissionPrizeDto>? = null

  override fun fromJson(reader: JsonReader): MissionPrizeDto {
    var prize: String? = null
    var range: MissionPrizeRangeDto? = null
    var prizeDetails: MissionPrizeDetailsDto? = null
    var rewards: List<com.jaldavex.core.challenge.data.dto.ChallengeRewardDto>? = null
    // Every bit starts set. Clearing bit 0, 1 or 2 marks prize, range or prize_details as read,
    // even when the JSON value was null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          prize = stringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          range = rangeAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          prizeDetails = detailsAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          // rewards has no mask bit because it has no default, so an explicit null fails here and
          // a missing key fails when the object is built.
          rewards = rewardsAdapter.fromJson(reader)
              ?: throw JsonErrors.unexpectedNull("rewards", "prize_items", reader)
        }
        else -> {  }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared, so every value that has a default was read
    // from the JSON.
    if (mask == 0xfffffff8.toInt()) {
      return MissionPrizeDto(
        prize = prize,
        range = range,
        prizeDetails = prizeDetails,
        rewards = rewards ?: throw JsonErrors.missingProperty("rewards", "prize_items", reader)
      )
    } else {
      // Example: with only prize and prize_items present, mask is 0xfffffffe; bits 1 and 2 stay
      // set, so this constructor uses the class defaults for range and prizeDetails.
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
          constructorRef ?: MissionPrizeDto::class.java.getDeclaredConstructor(String::class.java,
              MissionPrizeRangeDto::class.java, MissionPrizeDetailsDto::class.java, List::class.java,
              Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      return localConstructor.newInstance(
          /* prize = */ prize,
          /* range = */ range,
          /* prizeDetails = */ prizeDetails,
          /* rewards = */ rewards ?: throw JsonErrors.missingProperty("rewards", "prize_items",
              reader),
          /* mask = */ mask,
          /* DefaultConstructorMarker = */ null
      )
    }
  }

  /**
   * Throws for a null instance and writes all four keys in a fixed order; the writer's
   * serializeNulls setting decides whether null members are written.
   */
  override fun toJson(writer: JsonWriter, value_: MissionPrizeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prize")
    stringAdapter.toJson(writer, value_.prize)
    writer.name("range")
    rangeAdapter.toJson(writer, value_.range)
    writer.name("prize_details")
    detailsAdapter.toJson(writer, value_.prizeDetails)
    writer.name("prize_items")
    rewardsAdapter.toJson(writer, value_.rewards)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MissionPrizeDto").append(')') }
}
