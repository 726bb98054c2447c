/*
 * Converts LeaderboardEditorialConditionsRewardDto to and from a two-key JSON object, using
 * adapters for the range and the reward list that are created once at construction. fromJson
 * accepts the keys in any order, throws as soon as either one holds null and skips unknown keys.
 * It checks for missing keys only after endObject. toJson writes range, then prize_items.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.jaldavex.core.challenge.data.dto.ChallengeRewardDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * A `JsonAdapter` for [LeaderboardEditorialConditionsRewardDto] with Moshi.
 */
class LeaderboardEditorialConditionsRewardDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<LeaderboardEditorialConditionsRewardDto>() {
    /**
     * Index 0 must remain range and index 1 prize_items to match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("range", "prize_items")

    private val rangeAdapter: JsonAdapter<LeaderboardRangeDto> =
            moshi.adapter<LeaderboardRangeDto>(LeaderboardRangeDto::class.java, emptySet(),
            "range")

    private val rewardsAdapter: JsonAdapter<List<ChallengeRewardDto>> =
            moshi.adapter<List<ChallengeRewardDto>>(Types.newParameterizedType(List::class.java,
            ChallengeRewardDto::class.java), emptySet(), "rewards")

    /**
     * Capacity 61 matches the result: 21 prefix characters, 39 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("LeaderboardEditorialConditionsRewardDto").append(')')
    }

    override fun fromJson(reader: JsonReader): LeaderboardEditorialConditionsRewardDto {
        var range: LeaderboardRangeDto? = null
        var rewards: List<ChallengeRewardDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> range = rangeAdapter.fromJson(reader) ?: throw unexpectedNull("range",
                        "range", reader)
                // Errors here name the Kotlin property rewards alongside the JSON key prize_items,
                // since the two differ.
                1 -> rewards = rewardsAdapter.fromJson(reader) ?: throw unexpectedNull("rewards",
                        "prize_items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an object holding only range, the range check passes and the rewards check throws
        // the missing-property error.
        return LeaderboardEditorialConditionsRewardDto(
            range = range ?: throw missingProperty("range", "range", reader),
            rewards = rewards ?: throw missingProperty("rewards", "prize_items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeaderboardEditorialConditionsRewardDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("range")
        rangeAdapter.toJson(writer, value_.range)
        writer.name("prize_items")
        rewardsAdapter.toJson(writer, value_.rewards)
        writer.endObject()
    }
}
