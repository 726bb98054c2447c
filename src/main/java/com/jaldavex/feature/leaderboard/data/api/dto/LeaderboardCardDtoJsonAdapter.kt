/*
 * Converts LeaderboardCardDto to and from a JSON object without reflection. fromJson reads the
 * object in one pass: it matches each key to an index in options, keeps the value in a local, and
 * builds the DTO only after endObject. title must be present and non-null, while ranking and
 * playerCount may be missing or null. toJson writes the three keys in a fixed order through the
 * same child adapters, so the two directions stay symmetric.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

@Suppress("RedundantNullableReturnType")
internal class LeaderboardCardDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LeaderboardCardDto>() {
    /**
     * The index order must match the when branches in fromJson: 0 is title, 1 is ranking and 2 is
     * total_players. selectName returns -1 for any other key.
     */
    private val options: Options = Options.of(
        "title",
        "ranking",
        "total_players"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val rankingAdapter: JsonAdapter<List<LeaderboardRankDto>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            LeaderboardRankDto::class.java
        ),
        emptySet(),
        "ranking"
    )

    /**
     * Asks for the boxed Integer type so the adapter is typed Int? and a JSON null can come back
     * as null.
     */
    private val playerCountAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "playerCount"
    )

    override fun fromJson(reader: JsonReader): LeaderboardCardDto {
        reader.beginObject()
        var title: String? = null
        var ranking: List<LeaderboardRankDto>? = null
        var playerCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null title fails here; a title that is absent is caught after
                    // the loop.
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    ranking = rankingAdapter.fromJson(reader)
                }
                2 -> {
                    playerCount = playerCountAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, title is still null and missingProperty is thrown. ranking
        // and playerCount simply stay null. If a key appears twice, the loop keeps the later
        // value.
        return LeaderboardCardDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            ranking = ranking,
            playerCount = playerCount
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeaderboardCardDto?) {
        // A null DTO is rejected outright; callers needing null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("ranking")
        rankingAdapter.toJson(writer, value_.ranking)
        writer.name("total_players")
        playerCountAdapter.toJson(writer, value_.playerCount)
        writer.endObject()
    }

    /**
     * The capacity of 40 is the exact result length: 21 characters for the prefix, 18 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LeaderboardCardDto").append(')') }
}
