/*
 * Converts MyTeamDto to and from JSON with Moshi's streaming reader and writer, and hands the
 * nested players and grouped markets to adapters taken from the Moshi instance. fromJson stores
 * each value in a nullable local as its key appears and builds the DTO only after the object ends,
 * so keys may come in any order. toJson writes the six keys in declaration order.
 */
package com.jaldavex.feature.myteam.data.api.dto

import com.jaldavex.betting.api.GroupMarketDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors

/**
 * Reads and writes MyTeamDto with its snake_case JSON keys, as MyTeamPlayerDtoJsonAdapter does for
 * its players. Every field is required.
 */
internal class MyTeamDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MyTeamDto>() {
    /**
     * selectName returns the index of a name in this list, and the when in fromJson is keyed on
     * those indexes. Reordering names here without also reordering the branches would put values
     * into the wrong fields.
     */
    private val options = JsonReader.Options.of("id", "name", "sport_id", "competition_id", "players", "grouped_markets")
    /**
     * One Long adapter serves both id and competition_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")
    /**
     * Shared by name and sport_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val playersAdapter: JsonAdapter<List<MyTeamPlayerDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MyTeamPlayerDto::class.java), emptySet(), "players")
    private val groupedMarketsAdapter: JsonAdapter<List<GroupMarketDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GroupMarketDto::class.java), emptySet(), "groupedMarkets")

    override fun toString(): String = "GeneratedJsonAdapter(MyTeamDto)"

    override fun fromJson(reader: JsonReader): MyTeamDto {
        var id: Long? = null
        var name: String? = null
        var sportId: String? = null
        var competitionId: Long? = null
        var players: List<MyTeamPlayerDto>? = null
        var groupedMarkets: List<GroupMarketDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value, so an extra key such
            // as "color" is ignored.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null throws unexpectedNull at once. An absent key instead
                // leaves the local null and fails after the loop as a missing property. Both
                // errors name the Kotlin property and the JSON key.
                0 -> id = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("name", "name", reader)
                2 -> sportId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("sportId", "sport_id", reader)
                3 -> competitionId = longAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("competitionId", "competition_id", reader)
                4 -> players = playersAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("players", "players", reader)
                5 -> groupedMarkets = groupedMarketsAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("groupedMarkets", "grouped_markets", reader)
            }
        }
        reader.endObject()
        // Any local still null here means its key never appeared. The checks run in constructor
        // order, so an object with only id and name fails on sport_id first.
        return MyTeamDto(
            id ?: throw JsonErrors.missingProperty("id", "id", reader),
            name ?: throw JsonErrors.missingProperty("name", "name", reader),
            sportId ?: throw JsonErrors.missingProperty("sportId", "sport_id", reader),
            competitionId ?: throw JsonErrors.missingProperty("competitionId", "competition_id", reader),
            players ?: throw JsonErrors.missingProperty("players", "players", reader),
            groupedMarkets ?: throw JsonErrors.missingProperty("groupedMarkets", "grouped_markets", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MyTeamDto?) {
        // Only a present object can be written; nullable values need this adapter wrapped with
        // nullSafe.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); longAdapter.toJson(writer, value.id)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("sport_id"); stringAdapter.toJson(writer, value.sportId)
        writer.name("competition_id"); longAdapter.toJson(writer, value.competitionId)
        writer.name("players"); playersAdapter.toJson(writer, value.players)
        writer.name("grouped_markets"); groupedMarketsAdapter.toJson(writer, value.groupedMarkets)
        writer.endObject()
    }
}
