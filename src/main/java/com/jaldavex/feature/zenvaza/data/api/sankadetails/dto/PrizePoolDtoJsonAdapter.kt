/*
 * Reads and writes PrizePoolDto and hands each of its two nested objects to one RewardDto adapter
 * obtained from Moshi. fromJson accepts the keys in any order, skips unknown ones, and throws if
 * either reward is null or missing. toJson writes guess_reward and then super_reward.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class PrizePoolDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrizePoolDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("guess_reward",
      "super_reward")

  /**
   * Both rewards share this adapter, so any change in how RewardDto is parsed applies equally to
   * both keys.
   */
  private val rewardDtoAdapter: JsonAdapter<RewardDto> =
      moshi.adapter(RewardDto::class.java, emptySet(), "guessReward")

  /**
   * The capacity 34 is exact: 21 prefix characters, 12 for PrizePoolDto and one parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PrizePoolDto").append(')') }

  public override fun fromJson(reader: JsonReader): PrizePoolDto {
    var guessReward: RewardDto? = null
    var superReward: RewardDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The RewardDto adapter consumes the whole nested object, and any error inside it
        // propagates out of this read.
        0 -> guessReward = rewardDtoAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("guessReward",
            "guess_reward", reader)
        1 -> superReward = rewardDtoAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("superReward",
            "super_reward", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run only after endObject, so a missing super_reward is reported only
    // after the whole object has been read.
    return PrizePoolDto(
        guessReward = guessReward ?: throw JsonErrors.missingProperty("guessReward", "guess_reward", reader),
        superReward = superReward ?: throw JsonErrors.missingProperty("superReward", "super_reward", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PrizePoolDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guess_reward")
    rewardDtoAdapter.toJson(writer, value_.guessReward)
    writer.name("super_reward")
    rewardDtoAdapter.toJson(writer, value_.superReward)
    writer.endObject()
  }
}
