/*
 * Converts TopPlayerDto to and from JSON objects with Moshi, mapping snake_case JSON keys to the
 * DTO's properties. The constructor asks the given Moshi for one adapter per value type, and each
 * adapter is shared by every field of that type. fromJson reads the keys in any order into
 * nullable locals, then builds the DTO, throwing if a required key is null or absent. Only
 * live_data and super_sub_duration may be null or left out. toJson writes every key back in one
 * fixed order, so its output carries every key that fromJson requires.
 */
package com.jaldavex.feature.topplayers.data.api.dto

import com.jaldavex.core.scoreboard.data.api.legacy.dto.LiveDataDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.util.Date

/**
 * All adapter fields are resolved from moshi once, when the adapter is built, so a missing adapter
 * for any value type fails here rather than on the first read.
 */
class TopPlayerDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopPlayerDto>() {
    /**
     * Order matters: selectName returns the position of the matched key in this list, and
     * fromJson's when branches 0 through 21 rely on it, so "match_id" is 2 and
     * "super_sub_duration" is 21. Inserting or reordering a key without renumbering those branches
     * would put values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sport_id",
            "competition_id", "match_id", "selection_id", "selection_name",
            "market_name", "match_name", "match_date", "live_data", "odds",
            "status", "keys", "is_live", "is_outright", "is_cashoutable",
            "is_pelladex_available", "player_first_name", "player_last_name",
            "team_jersey_id", "home_contestant_logo_id", "away_contestant_logo_id",
            "super_sub_duration")

    /**
     * Shared by all six string fields; the property name passed here only labels this lookup and
     * does not tie the adapter to sportId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "sportId")

    /**
     * Shared by competitionId, eventId and selectionId, and resolved for the primitive long type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
            emptySet(), "competitionId")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
            "matchDate")

    /**
     * The one nested object; its own adapter decides how the live_data object is parsed.
     */
    private val liveDataAdapter: JsonAdapter<LiveDataDto> = moshi.adapter<LiveDataDto>(LiveDataDto::class.java,
            emptySet(), "liveData")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType!!,
            emptySet(), "odds")

    /**
     * Shared by status, jerseyId and both contestant logo ids.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "status")

    /**
     * The parameterized List<String> type is needed because a raw List class would lose the
     * element type.
     */
    private val keysAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "keys")

    /**
     * Shared by all four boolean flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isLive")

    /**
     * Resolved for the boxed Integer type, unlike intAdapter, because superSubDuration is the
     * nullable Int among the int fields.
     */
    private val superSubDurationAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "superSubDuration")

    override fun toString(): String = "GeneratedJsonAdapter(TopPlayerDto)"


    /**
     * Each local starts as null, meaning the key has not been seen. A repeated key simply
     * overwrites the earlier value. A required key whose value is JSON null fails at once with
     * unexpectedNull, naming both the property and the JSON key, while a required key that never
     * appears fails only after the whole object is read, with missingProperty.
     */
    override fun fromJson(reader: JsonReader): TopPlayerDto {
        var sportId: String? = null
        var competitionId: Long? = null
        var eventId: Long? = null
        var selectionId: Long? = null
        var selectionName: String? = null
        var marketName: String? = null
        var matchName: String? = null
        var matchDate: Date? = null
        var liveData: LiveDataDto? = null
        var odds: Double? = null
        var status: Int? = null
        var keys: List<String>? = null
        var isLive: Boolean? = null
        var isOutright: Boolean? = null
        var isCashoutable: Boolean? = null
        var isPelladexAvailable: Boolean? = null
        var playerFirstname: String? = null
        var playerLastname: String? = null
        var jerseyId: Int? = null
        var homeContestantLogoId: Int? = null
        var awayContestantLogoId: Int? = null
        var superSubDuration: Int? = null
        // The reader must be positioned at the start of a JSON object, and endObject below closes
        // it, so the two calls must stay paired around the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the matching key in options, or -1 for any key not listed
            // there.
            when (reader.selectName(options)) {
                0 -> sportId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sportId", "sport_id", reader)
                1 -> competitionId = longAdapter.fromJson(reader) ?: throw unexpectedNull("competitionId", "competition_id", reader)
                2 -> eventId = longAdapter.fromJson(reader) ?: throw unexpectedNull("eventId", "match_id", reader)
                3 -> selectionId = longAdapter.fromJson(reader) ?: throw unexpectedNull("selectionId", "selection_id", reader)
                4 -> selectionName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("selectionName", "selection_name", reader)
                5 -> marketName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("marketName", "market_name", reader)
                6 -> matchName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("matchName", "match_name", reader)
                7 -> matchDate = dateAdapter.fromJson(reader) ?: throw unexpectedNull("matchDate", "match_date", reader)
                // No null check here: an explicit "live_data": null and an absent key both leave
                // liveData null.
                8 -> liveData = liveDataAdapter.fromJson(reader)
                9 -> odds = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("odds", "odds", reader)
                10 -> status = intAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
                11 -> keys = keysAdapter.fromJson(reader) ?: throw unexpectedNull("keys", "keys", reader)
                12 -> isLive = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isLive", "is_live", reader)
                13 -> isOutright = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isOutright", "is_outright", reader)
                14 -> isCashoutable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isCashoutable", "is_cashoutable", reader)
                15 -> isPelladexAvailable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isPelladexAvailable",
                        "is_pelladex_available", reader)
                16 -> playerFirstname = stringAdapter.fromJson(reader) ?: throw unexpectedNull("playerFirstname", "player_first_name",
                        reader)
                17 -> playerLastname = stringAdapter.fromJson(reader) ?: throw unexpectedNull("playerLastname", "player_last_name",
                        reader)
                18 -> jerseyId = intAdapter.fromJson(reader) ?: throw unexpectedNull("jerseyId", "team_jersey_id", reader)
                19 -> homeContestantLogoId = intAdapter.fromJson(reader) ?: throw unexpectedNull("homeContestantLogoId",
                        "home_contestant_logo_id", reader)
                20 -> awayContestantLogoId = intAdapter.fromJson(reader) ?: throw unexpectedNull("awayContestantLogoId",
                        "away_contestant_logo_id", reader)
                // Also unchecked, so a JSON null or a missing key gives a null superSubDuration.
                21 -> superSubDuration = superSubDurationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the next loop pass would try to read this
                    // value as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked here, after the object is read. For example, an object with
        // every key except "odds" reaches this point with odds still null and throws
        // missingProperty("odds", "odds", reader); with "match_id": 42 present, eventId becomes
        // 42L.
        return TopPlayerDto(
                sportId = sportId ?: throw missingProperty("sportId", "sport_id", reader),
                competitionId = competitionId ?: throw missingProperty("competitionId", "competition_id", reader),
                eventId = eventId ?: throw missingProperty("eventId", "match_id", reader),
                selectionId = selectionId ?: throw missingProperty("selectionId", "selection_id", reader),
                selectionName = selectionName ?: throw missingProperty("selectionName", "selection_name", reader),
                marketName = marketName ?: throw missingProperty("marketName", "market_name", reader),
                matchName = matchName ?: throw missingProperty("matchName", "match_name", reader),
                matchDate = matchDate ?: throw missingProperty("matchDate", "match_date", reader),
                liveData = liveData,
                odds = odds ?: throw missingProperty("odds", "odds", reader),
                status = status ?: throw missingProperty("status", "status", reader),
                keys = keys ?: throw missingProperty("keys", "keys", reader),
                isLive = isLive ?: throw missingProperty("isLive", "is_live", reader),
                isOutright = isOutright ?: throw missingProperty("isOutright", "is_outright", reader),
                isCashoutable = isCashoutable ?: throw missingProperty("isCashoutable", "is_cashoutable", reader),
                isPelladexAvailable = isPelladexAvailable ?: throw missingProperty("isPelladexAvailable",
                        "is_pelladex_available", reader),
                playerFirstname = playerFirstname ?: throw missingProperty("playerFirstname", "player_first_name", reader),
                playerLastname = playerLastname ?: throw missingProperty("playerLastname", "player_last_name", reader),
                jerseyId = jerseyId ?: throw missingProperty("jerseyId", "team_jersey_id", reader),
                homeContestantLogoId = homeContestantLogoId ?: throw missingProperty("homeContestantLogoId",
                        "home_contestant_logo_id", reader),
                awayContestantLogoId = awayContestantLogoId ?: throw missingProperty("awayContestantLogoId",
                        "away_contestant_logo_id", reader),
                superSubDuration = superSubDuration
        )
    }

    /**
     * Writes keys in the same order as options and under the same JSON names fromJson reads, so
     * the property-to-key mapping must be changed in both methods together.
     */
    override fun toJson(writer: JsonWriter, value_: TopPlayerDto?) {
        if (value_ == null) {
            // This adapter itself never writes a null DTO; callers needing that must use the
            // nullSafe() wrapper the message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sport_id")
        stringAdapter.toJson(writer, value_.sportId)
        writer.name("competition_id")
        longAdapter.toJson(writer, value_.competitionId)
        // eventId is written under "match_id", matching the key fromJson reads it from.
        writer.name("match_id")
        longAdapter.toJson(writer, value_.eventId)
        writer.name("selection_id")
        longAdapter.toJson(writer, value_.selectionId)
        writer.name("selection_name")
        stringAdapter.toJson(writer, value_.selectionName)
        writer.name("market_name")
        stringAdapter.toJson(writer, value_.marketName)
        writer.name("match_name")
        stringAdapter.toJson(writer, value_.matchName)
        writer.name("match_date")
        dateAdapter.toJson(writer, value_.matchDate)
        writer.name("live_data")
        // liveData may be null here, so how null is written depends on liveDataAdapter and the
        // writer's settings.
        liveDataAdapter.toJson(writer, value_.liveData)
        writer.name("odds")
        doubleAdapter.toJson(writer, value_.odds)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("keys")
        keysAdapter.toJson(writer, value_.keys)
        writer.name("is_live")
        booleanAdapter.toJson(writer, value_.isLive)
        writer.name("is_outright")
        booleanAdapter.toJson(writer, value_.isOutright)
        writer.name("is_cashoutable")
        booleanAdapter.toJson(writer, value_.isCashoutable)
        writer.name("is_pelladex_available")
        booleanAdapter.toJson(writer, value_.isPelladexAvailable)
        writer.name("player_first_name")
        stringAdapter.toJson(writer, value_.playerFirstname)
        writer.name("player_last_name")
        stringAdapter.toJson(writer, value_.playerLastname)
        writer.name("team_jersey_id")
        intAdapter.toJson(writer, value_.jerseyId)
        writer.name("home_contestant_logo_id")
        intAdapter.toJson(writer, value_.homeContestantLogoId)
        writer.name("away_contestant_logo_id")
        intAdapter.toJson(writer, value_.awayContestantLogoId)
        writer.name("super_sub_duration")
        // superSubDuration may also be null and goes through the boxed Integer adapter, which is
        // resolved to accept it.
        superSubDurationAdapter.toJson(writer, value_.superSubDuration)
        writer.endObject()
    }
}
