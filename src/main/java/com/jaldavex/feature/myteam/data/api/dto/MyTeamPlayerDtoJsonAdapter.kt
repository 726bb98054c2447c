/*
 * Converts between JSON objects and MyTeamPlayerDto in both directions for Moshi. Member adapters
 * taken from the Moshi instance at construction read and write the field values. The options table
 * maps each JSON name to an index, and fromJson dispatches on that index. fromJson gathers every
 * field into a local and builds the DTO only after the object is closed; it fails on a missing or
 * null value for any field except live_data. toJson writes all thirteen names in a fixed order and
 * rejects a null DTO.
 */
package com.jaldavex.feature.myteam.data.api.dto

import com.jaldavex.core.scoreboard.data.api.legacy.dto.LiveDataDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors
import java.util.Date

internal class MyTeamPlayerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MyTeamPlayerDto>() {
    /**
     * Order matters here: selectName returns the position of the matched name, and each branch in
     * fromJson is keyed by that position. A new name must therefore be appended together with a
     * branch of the same index. Several JSON names differ from the property names; for example,
     * match_id fills eventId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "sport_id",
        "competition_id",
        "match_id",
        "match_name",
        "match_date",
        "live_data",
        "keys",
        "player_first_name",
        "player_last_name",
        "team_jersey_id",
        "home_contestant_logo_id",
        "away_contestant_logo_id"
    )

    /**
     * Reused for id, competition_id and match_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    /**
     * Returns a fixed label that names the DTO this adapter handles.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(") .append("MyTeamPlayerDto").append(')')
    }

    /**
     * Reused for every string field: sport_id, match_name and both player names.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "sportId"
    )

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        java.util.Date::class.java,
        emptySet(),
        "matchDate"
    )

    /**
     * Typed nullable because live_data is the only optional field, so a missing or null value
     * leaves liveData null in the DTO.
     */
    private val liveDataAdapter: JsonAdapter<LiveDataDto?> = moshi.adapter(
        LiveDataDto::class.java,
        emptySet(),
        "liveData"
    )

    private val keysAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "keys"
    )

    /**
     * Reused for team_jersey_id and both contestant logo ids.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "jerseyId"
    )


    /**
     * Every local starts null, so a null after the loop means the name never appeared. A repeated
     * name overwrites the earlier value; for example, {"id":5,"id":7,...} yields id 7.
     */
    override fun fromJson(reader: JsonReader): MyTeamPlayerDto {
        reader.beginObject()
        var id: Long? = null
        var sportId: String? = null
        var competitionId: Long? = null
        var eventId: Long? = null
        var matchName: String? = null
        var matchDate: Date? = null
        var liveData: LiveDataDto? = null
        var keys: List<String>? = null
        var playerFirstname: String? = null
        var playerLastname: String? = null
        var jerseyId: Int? = null
        var homeContestantLogoId: Int? = null
        var awayContestantLogoId: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well as the name, or the next selectName would
                    // land on the unread value.
                    reader.skipValue()
                }

                // A present name whose adapter returns null fails at once with unexpectedNull. The
                // error names both the property and its JSON key.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "id", "id", reader
                    )

                1 -> sportId = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "sportId", "sport_id", reader
                    )

                2 -> competitionId = longAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "competitionId", "competition_id", reader
                    )

                3 -> eventId = longAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "eventId", "match_id", reader
                    )

                4 -> matchName = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "matchName", "match_name", reader
                    )

                5 -> matchDate = dateAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "matchDate", "match_date", reader
                    )

                // No null check here, since live_data may be null or absent.
                6 -> liveData = liveDataAdapter.fromJson(reader)
                7 -> keys = keysAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("keys", "keys", reader)

                8 -> playerFirstname = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "playerFirstname", "player_first_name", reader
                    )

                9 -> playerLastname = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "playerLastname", "player_last_name", reader
                    )

                10 -> jerseyId = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "jerseyId", "team_jersey_id", reader
                    )

                11 -> homeContestantLogoId = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "homeContestantLogoId", "home_contestant_logo_id", reader
                    )

                12 -> awayContestantLogoId = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "awayContestantLogoId", "away_contestant_logo_id", reader
                    )
            }
        }
        // Required fields are checked only after the whole object is consumed, so an absent field
        // is reported through missingProperty rather than mid-read.
        reader.endObject()
        return MyTeamPlayerDto(
            id ?: throw JsonErrors.missingProperty("id", "id", reader),
            sportId ?: throw JsonErrors.missingProperty("sportId", "sport_id", reader),
            competitionId ?: throw JsonErrors.missingProperty("competitionId", "competition_id", reader),
            eventId ?: throw JsonErrors.missingProperty("eventId", "match_id", reader),
            matchName ?: throw JsonErrors.missingProperty("matchName", "match_name", reader),
            matchDate ?: throw JsonErrors.missingProperty("matchDate", "match_date", reader),
            liveData,
            keys ?: throw JsonErrors.missingProperty("keys", "keys", reader),
            playerFirstname ?: throw JsonErrors.missingProperty("playerFirstname", "player_first_name", reader),
            playerLastname ?: throw JsonErrors.missingProperty("playerLastname", "player_last_name", reader),
            jerseyId ?: throw JsonErrors.missingProperty("jerseyId", "team_jersey_id", reader),
            homeContestantLogoId ?: throw JsonErrors.missingProperty("homeContestantLogoId", "home_contestant_logo_id", reader),
            awayContestantLogoId ?: throw JsonErrors.missingProperty("awayContestantLogoId", "away_contestant_logo_id", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MyTeamPlayerDto?
    ) {
        // A null DTO is rejected instead of being written as a JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Names are written in the same order as the options table, each followed by its value
        // from the matching member adapter.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("sport_id")
        stringAdapter.toJson(writer, value.sportId)
        writer.name("competition_id")
        longAdapter.toJson(writer, value.competitionId)
        writer.name("match_id")
        longAdapter.toJson(writer, value.eventId)
        writer.name("match_name")
        stringAdapter.toJson(writer, value.matchName)
        writer.name("match_date")
        dateAdapter.toJson(writer, value.matchDate)
        writer.name("live_data")
        // liveData is passed to its adapter even when null, so that adapter decides what follows
        // this name.
        liveDataAdapter.toJson(writer, value.liveData)
        writer.name("keys")
        keysAdapter.toJson(writer, value.keys)
        writer.name("player_first_name")
        stringAdapter.toJson(writer, value.playerFirstname)
        writer.name("player_last_name")
        stringAdapter.toJson(writer, value.playerLastname)
        writer.name("team_jersey_id")
        intAdapter.toJson(writer, value.jerseyId)
        writer.name("home_contestant_logo_id")
        intAdapter.toJson(writer, value.homeContestantLogoId)
        writer.name("away_contestant_logo_id")
        intAdapter.toJson(writer, value.awayContestantLogoId)
        writer.endObject()
    }
}
