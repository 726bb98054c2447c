/*
 * Converts MissionDisplayCardDto to and from JSON with Moshi's streaming reader and writer. The
 * options table fixes an index for each wire key. fromJson walks the object, sends each index to
 * one of the delegate adapters built once in the constructor, and records which keys it saw in a
 * bit mask. When every key was seen, the primary constructor is called directly; otherwise the
 * Kotlin defaults constructor is looked up by reflection once, cached in constructorRef, and given
 * the mask. toJson writes all fifteen keys back in the same order through writeFields.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MissionDisplayCardDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MissionDisplayCardDto>() {
    /**
     * Index i of this table is what selectName returns for that key, and it must match branch i in
     * fromJson, mask bit 1 shl i, and parameter i of both constructor calls; reordering one
     * without the others attaches values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle",
        "body",
        "cta_label",
        "app_link",
        "progress",
        "quantity",
        "pending",
        "previous",
        "ranking",
        "content_images",
        "reward",
        "prize_pool",
        "total_players",
        "hook",
    )

    /**
     * One String adapter serves all five text keys; the trailing name argument only names the
     * property in Moshi's error messages, so reusing this adapter for subtitle or body does not
     * change parsing.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Uses the boxed Int type so a JSON null decodes to null instead of failing; shared by
     * progress, quantity, pending and total_players.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "progress")

    private val previousAdapter: JsonAdapter<MissionDisplayCardPreviousDto?> =
        moshi.adapter(MissionDisplayCardPreviousDto::class.java, emptySet(), "previous")

    /**
     * Built from a parameterized List type so each array element is decoded by the
     * LeaderboardRankingDto adapter that Moshi resolves.
     */
    private val rankingAdapter: JsonAdapter<List<LeaderboardRankingDto>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            LeaderboardRankingDto::class.java,
        ),
        emptySet(),
        "leaderboardRankings",
    )

    private val imagesAdapter: JsonAdapter<MissionDisplayImagesDto?> =
        moshi.adapter(MissionDisplayImagesDto::class.java, emptySet(), "contentImages")

    private val rewardAdapter: JsonAdapter<LeaderboardRewardDto?> =
        moshi.adapter(LeaderboardRewardDto::class.java, emptySet(), "reward")

    private val prizePoolAdapter: JsonAdapter<MissionPrizePoolDto?> =
        moshi.adapter(MissionPrizePoolDto::class.java, emptySet(), "prizePool")

    private val prizeAdapter: JsonAdapter<ChallengePrizeDto?> =
        moshi.adapter(ChallengePrizeDto::class.java, emptySet(), "prize")

    @Volatile
    private var constructorRef: Constructor<MissionDisplayCardDto>? = null

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: MissionDisplayCardDto?) = writeFields(writer, value_)

    /**
     * Reads one JSON object; a key present with a JSON null still clears its bit and leaves the
     * property null, the same value its default would give.
     */
    override fun fromJson(reader: JsonReader): MissionDisplayCardDto {
        // Starts with all 32 bits set; each key found clears its own bit, so a bit still set among
        // the low fifteen means that parameter was absent.
        var mask = -1
        var title: String? = null
        var subtitle: String? = null
        var body: String? = null
        var ctaTitle: String? = null
        var deeplink: String? = null
        var progress: Int? = null
        var quantity: Int? = null
        var pending: Int? = null
        var previous: MissionDisplayCardPreviousDto? = null
        var leaderboardRankings: List<LeaderboardRankingDto>? = null
        var contentImages: MissionDisplayImagesDto? = null
        var reward: LeaderboardRewardDto? = null
        var prizePool: MissionPrizePoolDto? = null
        var totalPlayers: Int? = null
        var prize: ChallengePrizeDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; its bit is already clear, so the mask
            // does not change.
            when (reader.selectName(this@MissionDisplayCardDtoJsonAdapter.options)) {
                0 -> {
                    title = this@MissionDisplayCardDtoJsonAdapter.stringAdapter
                        .fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    subtitle = this@MissionDisplayCardDtoJsonAdapter.stringAdapter
                        .fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    body = this@MissionDisplayCardDtoJsonAdapter.stringAdapter
                        .fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    ctaTitle = this@MissionDisplayCardDtoJsonAdapter.stringAdapter
                        .fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    deeplink = this@MissionDisplayCardDtoJsonAdapter.stringAdapter
                        .fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    progress = this@MissionDisplayCardDtoJsonAdapter.integerAdapter
                        .fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    quantity = this@MissionDisplayCardDtoJsonAdapter.integerAdapter
                        .fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    pending = this@MissionDisplayCardDtoJsonAdapter.integerAdapter
                        .fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    previous = this@MissionDisplayCardDtoJsonAdapter.previousAdapter
                        .fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    leaderboardRankings = this@MissionDisplayCardDtoJsonAdapter.rankingAdapter
                        .fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    contentImages = this@MissionDisplayCardDtoJsonAdapter.imagesAdapter
                        .fromJson(reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    reward = this@MissionDisplayCardDtoJsonAdapter.rewardAdapter
                        .fromJson(reader)
                    mask = mask and 2048.inv()
                }

                12 -> {
                    prizePool = this@MissionDisplayCardDtoJsonAdapter.prizePoolAdapter
                        .fromJson(reader)
                    mask = mask and 4096.inv()
                }

                13 -> {
                    totalPlayers = this@MissionDisplayCardDtoJsonAdapter.integerAdapter
                        .fromJson(reader)
                    mask = mask and 8192.inv()
                }

                14 -> {
                    prize = this@MissionDisplayCardDtoJsonAdapter.prizeAdapter
                        .fromJson(reader)
                    mask = mask and 16384.inv()
                }

                -1 -> {
                    // A result of -1 means the key is not in options: its name and value are both
                    // discarded so the reader moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32768 is -1 with bits 0 through 14 cleared, meaning all fifteen keys were seen. For
        // example, an object with only title and body clears bits worth 1 and 4, giving -6, so the
        // reflective branch runs.
        if (mask == -32768) {
            return MissionDisplayCardDto(
                title = title,
                subtitle = subtitle,
                body = body,
                ctaTitle = ctaTitle,
                deeplink = deeplink,
                progress = progress,
                quantity = quantity,
                pending = pending,
                previous = previous,
                leaderboardRankings = leaderboardRankings,
                contentImages = contentImages,
                reward = reward,
                prizePool = prizePool,
                totalPlayers = totalPlayers,
                prize = prize,
            )
        } else {
            // Some fields were absent: use the synthetic constructor that applies the defaults
            val localConstructor: Constructor<MissionDisplayCardDto> =
                this@MissionDisplayCardDtoJsonAdapter.constructorRef
                    ?: MissionDisplayCardDto::class.java.getDeclaredConstructor(
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        MissionDisplayCardPreviousDto::class.java,
                        java.util.List::class.java,
                        MissionDisplayImagesDto::class.java,
                        LeaderboardRewardDto::class.java,
                        MissionPrizePoolDto::class.java,
                        Int::class.javaObjectType,
                        ChallengePrizeDto::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this@MissionDisplayCardDtoJsonAdapter.constructorRef = it }
            // Arguments follow the getDeclaredConstructor signature above: the fifteen properties,
            // then the mask as a primitive int telling the constructor which parameters take their
            // defaults, then null for the DEFAULT_CONSTRUCTOR_MARKER slot. java.util.List is named
            // in that signature because Kotlin's List compiles to it.
            return localConstructor.newInstance(
                title,
                subtitle,
                body,
                ctaTitle,
                deeplink,
                progress,
                quantity,
                pending,
                previous,
                leaderboardRankings,
                contentImages,
                reward,
                prizePool,
                totalPlayers,
                prize,
                mask,
                null,
            )
        }
    }

    /**
     * Writes each name before its value in the same order as options. All fifteen names are issued
     * even when a property is null, and whether that null stays in the output follows the writer's
     * serializeNulls setting.
     */
    @Suppress("LocalVariableName")
    fun writeFields(writer: JsonWriter, value_: MissionDisplayCardDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("cta_label")
        stringAdapter.toJson(writer, value_.ctaTitle)
        writer.name("app_link")
        stringAdapter.toJson(writer, value_.deeplink)
        writer.name("progress")
        integerAdapter.toJson(writer, value_.progress)
        writer.name("quantity")
        integerAdapter.toJson(writer, value_.quantity)
        writer.name("pending")
        integerAdapter.toJson(writer, value_.pending)
        writer.name("previous")
        previousAdapter.toJson(writer, value_.previous)
        writer.name("ranking")
        rankingAdapter.toJson(writer, value_.leaderboardRankings)
        writer.name("content_images")
        imagesAdapter.toJson(writer, value_.contentImages)
        writer.name("reward")
        rewardAdapter.toJson(writer, value_.reward)
        writer.name("prize_pool")
        prizePoolAdapter.toJson(writer, value_.prizePool)
        writer.name("total_players")
        integerAdapter.toJson(writer, value_.totalPlayers)
        writer.name("hook")
        prizeAdapter.toJson(writer, value_.prize)
        writer.endObject()
    }

    /**
     * A capacity of 43 is the exact length of the result,
     * GeneratedJsonAdapter(MissionDisplayCardDto).
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("MissionDisplayCardDto").append(')')
        }
}
