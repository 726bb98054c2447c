/*
 * Converts LeaderboardEditorialConditionsDto to and from JSON with three Moshi adapters created
 * once at construction, one of which decodes all three string fields. fromJson reads keys in any
 * order into locals, skips unknown ones and builds the DTO after endObject without any
 * required-field check. toJson always writes all five keys and hands null values to the nested
 * adapters.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A `JsonAdapter` for [LeaderboardEditorialConditionsDto] with Moshi.
 */
class LeaderboardEditorialConditionsDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<LeaderboardEditorialConditionsDto>() {
    /**
     * Indexes 0 to 4 must stay aligned with the when branches in fromJson; access, at index 3,
     * feeds maxReward.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rules", "eligible_bets",
        "prizes", "access", "bet_type")

    private val rulesAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::
            class.java, String::class.java), emptySet(), "rules")

    /**
     * Built with the label event but shared by event, maxReward and betType, since all three are
     * plain strings.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "event")

    private val conditionRewardsAdapter:
            JsonAdapter<List<LeaderboardEditorialConditionsRewardDto>> =
            moshi.adapter<List<LeaderboardEditorialConditionsRewardDto>>(Types.newParameterizedType(List::class.java, LeaderboardEditorialConditionsRewardDto::class.java), emptySet(), "conditionRewards")

    /**
     * Capacity 55 is the result's length: 21 for the prefix, 33 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("LeaderboardEditorialConditionsDto").append(')')
    }

    override fun fromJson(reader: JsonReader): LeaderboardEditorialConditionsDto {
        var rules: List<String>? = null
        var event: String? = null
        var conditionRewards:
                List<com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardEditorialConditionsRewardDto>? = null
        var maxReward: String? = null
        var betType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Whatever the adapter returns is kept, null included, with none of the exceptions
                // raised for the required fields in the other adapters.
                0 -> rules = rulesAdapter.fromJson(reader)
                1 -> event = stringAdapter.fromJson(reader)
                2 -> conditionRewards = conditionRewardsAdapter.fromJson(reader)
                3 -> maxReward = stringAdapter.fromJson(reader)
                4 -> betType = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen leave their locals null, so {} decodes to a DTO whose five properties
        // are all null.
        return LeaderboardEditorialConditionsDto(
            rules = rules,
            event = event,
            conditionRewards = conditionRewards,
            maxReward = maxReward,
            betType = betType
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeaderboardEditorialConditionsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rules")
        rulesAdapter.toJson(writer, value_.rules)
        writer.name("eligible_bets")
        stringAdapter.toJson(writer, value_.event)
        writer.name("prizes")
        conditionRewardsAdapter.toJson(writer, value_.conditionRewards)
        writer.name("access")
        stringAdapter.toJson(writer, value_.maxReward)
        writer.name("bet_type")
        stringAdapter.toJson(writer, value_.betType)
        writer.endObject()
    }
}
