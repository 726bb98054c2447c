/*
 * Converts ChallengesDto to and from a JSON object of six optional list-valued keys. fromJson
 * matches each key against options and decodes it with one of three list adapters built once from
 * Moshi. It assembles the DTO after the object closes, and since nothing is required, absent keys
 * leave their fields null. toJson writes all six keys in the fixed order of options. The
 * mission-list and reward-game-list adapters are each shared by several keys, so a change to
 * either element type affects all of those keys.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import mission.mapping.MissionTypeDto

class ChallengesDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChallengesDto>() {
    /**
     * Positions 0 to 5 here must stay aligned with the when branches in fromJson, because
     * reordering the names without the branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("order", "leaderboards", "missions", "zenvaza_challenges",
            "dalmerix_reward_games", "reward_games")

    private val orderAdapter: JsonAdapter<List<MissionTypeDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MissionTypeDto::class.java),
            emptySet(), "order")

    /**
     * Shared by leaderboards, missions and zenvaza_challenges, since all three are List<MissionDto>.
     */
    private val missionListAdapter: JsonAdapter<List<MissionDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MissionDto::class.java),
            emptySet(), "leaderboards")

    /**
     * Serves both dalmerix_reward_games and reward_games, because both decode to
     * List<ChallengeRewardGameDto>.
     */
    private val rewardGameListAdapter: JsonAdapter<List<ChallengeRewardGameDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        ChallengeRewardGameDto::class.java), emptySet(), "rewardGames")

    /**
     * The capacity 35 is the exact length of GeneratedJsonAdapter(ChallengesDto), which is 21 + 13
     * + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ChallengesDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ChallengesDto {
        var order: List<MissionTypeDto>? = null
        var leaderboards: List<MissionDto>? = null
        var missions: List<MissionDto>? = null
        var zenvazaChallenges: List<MissionDto>? = null
        var rewardGames: List<ChallengeRewardGameDto>? = null
        var casinoRewardGames: List<ChallengeRewardGameDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unlike the prize and score adapters, no branch throws: a key that appears twice
            // keeps its last value, and any unmatched key is skipped whole.
            when (reader.selectName(options)) {
                0 -> order = orderAdapter.fromJson(reader)
                1 -> leaderboards = missionListAdapter.fromJson(reader)
                2 -> missions = missionListAdapter.fromJson(reader)
                3 -> zenvazaChallenges = missionListAdapter.fromJson(reader)
                // dalmerix_reward_games fills rewardGames, while reward_games fills
                // casinoRewardGames.
                4 -> rewardGames = rewardGameListAdapter.fromJson(reader)
                5 -> casinoRewardGames = rewardGameListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChallengesDto(
            order = order,
            leaderboards = leaderboards,
            missions = missions,
            zenvazaChallenges = zenvazaChallenges,
            rewardGames = rewardGames,
            casinoRewardGames = casinoRewardGames,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChallengesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        orderAdapter.toJson(writer, value_.order)
        writer.name("leaderboards")
        missionListAdapter.toJson(writer, value_.leaderboards)
        writer.name("missions")
        missionListAdapter.toJson(writer, value_.missions)
        writer.name("zenvaza_challenges")
        missionListAdapter.toJson(writer, value_.zenvazaChallenges)
        writer.name("dalmerix_reward_games")
        rewardGameListAdapter.toJson(writer, value_.rewardGames)
        writer.name("reward_games")
        rewardGameListAdapter.toJson(writer, value_.casinoRewardGames)
        writer.endObject()
    }
}
