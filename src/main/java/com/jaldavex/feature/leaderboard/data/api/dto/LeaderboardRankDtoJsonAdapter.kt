/*
 * Reads and writes one leaderboard entry as a JSON object for LeaderboardRankDto. fromJson
 * collects each key into a nullable local, checks the required keys only after endObject, and then
 * calls the constructor. pseudo, rank, score and is_current_user must be present and non-null,
 * while first_name, remaining_ranks and prize_items may be absent or null. writeDto writes all
 * seven keys in a fixed order. Each adapter field is taken from the Moshi instance once, at
 * construction, and reused on every call.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.jaldavex.core.challenge.data.dto.ChallengeRewardDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import jsonutil.JsonErrors

public class LeaderboardRankDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LeaderboardRankDto>() {
    /**
     * The positions in this list are the numbers that the when in fromJson switches on, so adding
     * or reordering a key means updating both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pseudo", "first_name", "rank", "score", "is_current_user",
            "remaining_ranks", "prize_items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pseudo")

    private val firstNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Shared by position and score, since both are Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "position")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isCurrentPlayer")

    /**
     * Looked up by the boxed Integer type, so a JSON null comes back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "remainingPositions")

    /**
     * Builds the runtime type List<ChallengeRewardDto>, so Moshi supplies a list adapter whose
     * elements are read by the adapter for ChallengeRewardDto.
     */
    private val rewardsAdapter: JsonAdapter<List<ChallengeRewardDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ChallengeRewardDto::class.java), emptySet(), "rewards")

    /**
     * The capacity of 40 is the exact length of the result: 21 for the prefix, 18 for
     * "LeaderboardRankDto" and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("LeaderboardRankDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): LeaderboardRankDto {
    var pseudo: String? = null
    var firstName: String? = null
    var position: Long? = null
    var score: Long? = null
    var isCurrentPlayer: Boolean? = null
    var remainingPositions: Int? = null
    var rewards: List<ChallengeRewardDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val pseudoValue = stringAdapter.fromJson(reader)
            if (pseudoValue == null) {
              throw JsonErrors.unexpectedNull("pseudo", "pseudo", reader)
            }
            pseudo = pseudoValue
        }
        // Optional keys are assigned directly, so a JSON null leaves the slot null, or resets it
        // if the key appeared earlier.
        1 -> firstName = firstNameAdapter.fromJson(reader)
        2 -> {
            val positionValue = longAdapter.fromJson(reader)
            if (positionValue == null) {
              // Each error carries both names, the property and the JSON key, here "position" and
              // "rank", because they differ.
              throw JsonErrors.unexpectedNull("position", "rank", reader)
            }
            position = positionValue
        }
        3 -> {
            val scoreValue = longAdapter.fromJson(reader)
            if (scoreValue == null) {
              throw JsonErrors.unexpectedNull("score", "score", reader)
            }
            score = scoreValue
        }
        4 -> {
            val isCurrentPlayerValue = booleanAdapter.fromJson(reader)
            if (isCurrentPlayerValue == null) {
              throw JsonErrors.unexpectedNull("isCurrentPlayer", "is_current_user", reader)
            }
            isCurrentPlayer = isCurrentPlayerValue
        }
        5 -> remainingPositions = nullableIntAdapter.fromJson(reader)
        6 -> rewards = rewardsAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required slot that is still null here means its key never appeared; for example, an object
    // with only "pseudo" and "rank" fails on score.
    return LeaderboardRankDto(
        pseudo = pseudo ?: throw JsonErrors.missingProperty("pseudo", "pseudo", reader),
        firstName = firstName,
        position = position ?: throw JsonErrors.missingProperty("position", "rank", reader),
        score = score ?: throw JsonErrors.missingProperty("score", "score", reader),
        isCurrentPlayer = isCurrentPlayer ?: throw JsonErrors.missingProperty("isCurrentPlayer", "is_current_user", reader),
        remainingPositions = remainingPositions,
        rewards = rewards
    )
  }

  override fun toJson(writer: JsonWriter, value: LeaderboardRankDto?): Unit = writeDto(writer,
      value)

  public fun writeDto(writer: JsonWriter, value: LeaderboardRankDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pseudo")
    stringAdapter.toJson(writer, value.pseudo)
    writer.name("first_name")
    // Whether a null firstName is written as "first_name": null or left out depends on the
    // writer's serializeNulls setting.
    firstNameAdapter.toJson(writer, value.firstName)
    writer.name("rank")
    longAdapter.toJson(writer, value.position)
    writer.name("score")
    longAdapter.toJson(writer, value.score)
    writer.name("is_current_user")
    booleanAdapter.toJson(writer, value.isCurrentPlayer)
    writer.name("remaining_ranks")
    nullableIntAdapter.toJson(writer, value.remainingPositions)
    writer.name("prize_items")
    rewardsAdapter.toJson(writer, value.rewards)
    writer.endObject()
  }
}
