/*
 * Converts ZenvazaPrizePoolDto to and from a JSON object holding two MissionPrizePoolDto values
 * under guess_reward and super_reward. Both keys share one nested adapter obtained from Moshi.
 * fromJson dispatches on the options index and skips unknown keys. Each key must be present and
 * non-null, or a JsonErrors exception is thrown. toJson writes both keys in a fixed order and
 * refuses a null root value.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class ZenvazaPrizePoolDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ZenvazaPrizePoolDto>() {
  /**
   * selectName returns 0 for guess_reward, 1 for super_reward, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guess_reward", "super_reward")

  /**
   * One adapter serves both fields because both have the type MissionPrizePoolDto.
   */
  private val missionPrizePoolDtoAdapter: JsonAdapter<MissionPrizePoolDto> =
      moshi.adapter(MissionPrizePoolDto::class.java, emptySet(), "guessReward")

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): ZenvazaPrizePoolDto {
    // Both locals start null, so null after the loop means the key was absent from the object.
    var guessReward: MissionPrizePoolDto? = null
    var superReward: MissionPrizePoolDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the value read earlier for it.
      when (reader.selectName(options)) {
        0 -> {
          guessReward = missionPrizePoolDtoAdapter.fromJson(reader) ?: throw
              JsonErrors.unexpectedNull("guessReward", "guess_reward", reader)
        }
        1 -> {
          superReward = missionPrizePoolDtoAdapter.fromJson(reader) ?: throw
              JsonErrors.unexpectedNull("superReward", "super_reward", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked guess_reward first, so when both are absent only guess_reward is
    // reported.
    return ZenvazaPrizePoolDto(
        guessReward = guessReward ?: throw JsonErrors.missingProperty("guessReward", "guess_reward",
            reader),
        superReward = superReward ?: throw JsonErrors.missingProperty("superReward", "super_reward",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ZenvazaPrizePoolDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written guess_reward then super_reward, whatever order they had when read.
    writer.name("guess_reward")
    missionPrizePoolDtoAdapter.toJson(writer, value.guessReward)
    writer.name("super_reward")
    missionPrizePoolDtoAdapter.toJson(writer, value.superReward)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ZenvazaPrizePoolDto").append(')') }
}
