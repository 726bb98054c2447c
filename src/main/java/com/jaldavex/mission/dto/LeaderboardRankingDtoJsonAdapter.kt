/*
 * Converts leaderboard ranking entries between JSON and LeaderboardRankingDto with Moshi. Each
 * field goes through an adapter that is fetched once from the Moshi instance at construction.
 * fromJson walks the object's keys through one name table, stores each value in a local and
 * records in a bitmask which keys were seen. That mask then picks either the plain constructor or
 * a reflected defaults constructor cached in a volatile field. toJson writes the same JSON names
 * back in a fixed order.
 */
package com.jaldavex.mission.dto

import com.jaldavex.core.challenge.data.dto.ChallengeRewardDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jsonutil.JsonErrors

@Suppress("DEPRECATION", "unused", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
class LeaderboardRankingDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaderboardRankingDto>() {

    /**
     * The index of each name here is what selectName returns and what the when branches in
     * fromJson match on, so inserting or reordering names shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pseudo",
            "rank",
            "score",
            "prize",
            "is_current_user",
            "prize_details",
            "remaining_ranks",
            "prize_items")

    /**
     * Shared by pseudo and prize, just as integerAdapter serves both rank and remaining_ranks, so
     * only one adapter per Kotlin type is fetched.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "pseudo")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "rank")

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "score")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isMe")

    private val prizeDetailsAdapter: JsonAdapter<LeaderboardRankingPrizeDetailsDto?> =
            moshi.adapter(LeaderboardRankingPrizeDetailsDto::class.java, emptySet(),
            "prizeDetails")

    private val rewardsAdapter: JsonAdapter<List<ChallengeRewardDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ChallengeRewardDto::class.java), emptySet(), "rewards")

    // Cached synthetic constructor that applies default values for absent fields.
    @Volatile
    private var constructorRef: Constructor<LeaderboardRankingDto>? = null

    override fun fromJson(reader: JsonReader): LeaderboardRankingDto {
        var pseudo: String? = null
        var rank: Int? = null
        var score: Float? = null
        var prize: String? = null
        var isMe: Boolean? = null
        var prizeDetails: LeaderboardRankingPrizeDetailsDto? = null
        var remainingRanks: Int? = null
        var rewards: List<ChallengeRewardDto>? = null
        // Starts with all bits set, and each known key clears its own bit (pseudo 0x1 up to
        // remaining_ranks 0x40), so a bit still set means that key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pseudo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    rank = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    score = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    prize = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    isMe = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    prizeDetails = prizeDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    remainingRanks = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                // Reading prize_items leaves mask0 unchanged, so whether rewards appeared has no
                // effect on which constructor is chosen below.
                7 -> rewards = rewardsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 equals 0x7F.inv(), meaning bits 0 to 6 are all cleared and all seven masked keys
        // were present, so every argument is passed directly without reflection.
        if (mask0 == -128) {
            return LeaderboardRankingDto(
                    pseudo = pseudo,
                    rank = rank,
                    score = score,
                    prize = prize,
                    isMe = isMe,
                    prizeDetails = prizeDetails,
                    remainingRanks = remainingRanks,
                    rewards = rewards
            )
        }
        // Example: if only rank and score arrive, mask0 = -1 and 0x2.inv() and 0x4.inv() = -7, and
        // every bit still set tells Kotlin's default-argument constructor to use the declared
        // default for that field. The lookup runs once and is then reused, and volatile makes the
        // cached reference visible to other threads.
        val localConstructor: Constructor<LeaderboardRankingDto> = this.constructorRef
                ?: LeaderboardRankingDto::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaObjectType, Float::class.javaObjectType, String::class.java,
                        Boolean::class.javaObjectType, LeaderboardRankingPrizeDetailsDto::class.java,
                        Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the parameter order of the lookup above: eight field values, then the
        // mask, then null for the final marker parameter.
        return localConstructor.newInstance(pseudo, rank, score, prize, isMe, prizeDetails,
                remainingRanks, rewards, mask0, null)
    }

    /**
     * Writes all eight keys under the names fromJson reads, including is_current_user for isMe and
     * prize_items for rewards.
     */
    override fun toJson(writer: JsonWriter, value_: LeaderboardRankingDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pseudo")
        stringAdapter.toJson(writer, value_.pseudo)
        writer.name("rank")
        integerAdapter.toJson(writer, value_.rank)
        writer.name("score")
        floatAdapter.toJson(writer, value_.score)
        writer.name("prize")
        stringAdapter.toJson(writer, value_.prize)
        writer.name("is_current_user")
        booleanAdapter.toJson(writer, value_.isMe)
        writer.name("prize_details")
        prizeDetailsAdapter.toJson(writer, value_.prizeDetails)
        writer.name("remaining_ranks")
        integerAdapter.toJson(writer, value_.remainingRanks)
        writer.name("prize_items")
        rewardsAdapter.toJson(writer, value_.rewards)
        writer.endObject()
    }

    /**
     * 43 is the exact result length: 21 characters of prefix, 21 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("LeaderboardRankingDto")
        append(')')
    }
}
