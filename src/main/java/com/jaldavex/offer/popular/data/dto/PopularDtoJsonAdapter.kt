/*
 * Converts PopularDto to and from a JSON object with five list fields. Moshi supplies one list
 * adapter per field when this adapter is constructed, and the same adapter is reused for every
 * read and write. Reading accepts keys in any order, skips unknown keys and leaves missing ones
 * null. Writing emits all five keys every time, in a fixed order.
 */
package com.jaldavex.offer.popular.data.dto

import com.jaldavex.feature.peltarix.data.api.dto.BoostedOddsDto
import com.jaldavex.feature.velvaro.data.api.dto.VelvaRoDto
import com.jaldavex.feature.topplayers.data.api.dto.TopPlayerDto
import com.jaldavex.match.data.api.event.v5.dto.EventDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PopularDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PopularDto>() {
    /**
     * The order here matters: selectName returns a key's index in this list, and the when branches
     * below map 0 to events through 4 to myTeams.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "events", "top_my_combi", "boosted_odds",
        "top_players", "my_teams"
    )

    /**
     * The final argument only names the field in Moshi's error messages.
     */
    private val eventsAdapter: JsonAdapter<List<EventDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EventDto::class.java),
            emptySet(), "events"
        )

    private val velvaRoAdapter: JsonAdapter<List<VelvaRoDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, VelvaRoDto::class.java),
            emptySet(), "velvaRo"
        )

    private val boostedOddsAdapter: JsonAdapter<List<BoostedOddsDto.PopularDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BoostedOddsDto.PopularDto::class.java),
            emptySet(), "peltaRix"
        )

    private val topPlayersAdapter: JsonAdapter<List<TopPlayerDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TopPlayerDto::class.java),
            emptySet(), "topPlayers"
        )

    private val myTeamsAdapter: JsonAdapter<List<MyTeamCardDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MyTeamCardDto::class.java),
            emptySet(), "myTeams"
        )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PopularDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PopularDto {
        // Every field starts as null, so an absent key gives null rather than an error.
        var events: List<EventDto>? = null
        var velvaRo: List<VelvaRoDto>? = null
        var boostedOdds: List<BoostedOddsDto.PopularDto>? = null
        var topPlayers: List<TopPlayerDto>? = null
        var myTeams: List<MyTeamCardDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so a JSON null and a missing key both leave the
                // list null, unlike the required id in MyTeamCardDto.
                0 -> events = eventsAdapter.fromJson(reader)
                1 -> velvaRo = velvaRoAdapter.fromJson(reader)
                2 -> boostedOdds = boostedOddsAdapter.fromJson(reader)
                3 -> topPlayers = topPlayersAdapter.fromJson(reader)
                4 -> myTeams = myTeamsAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys and their values are consumed so the loop can move on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must come after the loop so that the closing brace is consumed before the
        // object is built.
        reader.endObject()
        return PopularDto(
            events = events,
            velvaRo = velvaRo,
            boostedOdds = boostedOdds,
            topPlayers = topPlayers,
            myTeams = myTeams
        )
    }

    override fun toJson(writer: JsonWriter, value_: PopularDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        // Each key is written even when its list is null, and the list adapter then decides what
        // value appears there.
        eventsAdapter.toJson(writer, value_.events)
        writer.name("top_my_combi")
        velvaRoAdapter.toJson(writer, value_.velvaRo)
        writer.name("boosted_odds")
        boostedOddsAdapter.toJson(writer, value_.boostedOdds)
        writer.name("top_players")
        topPlayersAdapter.toJson(writer, value_.topPlayers)
        writer.name("my_teams")
        myTeamsAdapter.toJson(writer, value_.myTeams)
        writer.endObject()
    }
}
