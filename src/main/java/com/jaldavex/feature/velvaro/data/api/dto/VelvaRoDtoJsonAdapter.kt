/*
 * Converts VelvaRoDto to and from JSON with Moshi, one property at a time. The constructor fetches
 * one delegate adapter per property type. fromJson matches each key against the options table by
 * index, passes the value to the matching delegate and builds the DTO once the object is closed.
 * toJson writes every property back under the same key names.
 */
package com.jaldavex.feature.velvaro.data.api.dto

import com.jaldavex.core.contestant.data.dto.ContestantDto
import com.jaldavex.core.scoreboard.data.api.legacy.dto.LiveDataDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonerrors.JsonErrors
import java.util.Date

/**
 * Delegates are resolved once, at construction. Moshi must therefore already be able to build
 * adapters for ContestantDto, VelvaRoSelectionDto, LiveDataDto and Date when this adapter is
 * created.
 */
class VelvaRoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VelvaRoDto>() {

    /**
     * selectName returns a key's position in this list, so the order here must stay in step with
     * the when branches 0 to 13 in fromJson. Moving a name without renumbering its branch would
     * store that value in the wrong variable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "applicationId", "bet_count", "competition_id", "competition_name", "computed_odds", "contestants", "is_live", "match_date", "match_id", "match_name", "selections_infos", "sport_id", "live_data")

    /**
     * Uses the primitive long type because id is the only non-nullable property; a null result is
     * turned into an error in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Shared by applicationId and bet_count, so the label passed here names only the first of
     * them. The Long and String adapters below are shared in the same way.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "applicationId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "competitionId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "competitionName")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "computedOdds")

    private val listOfContestantDtoAdapter: JsonAdapter<List<ContestantDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ContestantDto::class.java), emptySet(), "contestants")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLive")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "matchDate")

    private val listOfSelectionDtoAdapter: JsonAdapter<List<VelvaRoSelectionDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, VelvaRoSelectionDto::class.java), emptySet(), "selectionsInfos")

    private val nullableLiveDataDtoAdapter: JsonAdapter<LiveDataDto?> = moshi.adapter(LiveDataDto::class.java, emptySet(), "liveData")

    override fun fromJson(reader: JsonReader): VelvaRoDto {
        // Every local starts as null and stays null when its key is absent, which is how a missing
        // optional key becomes a null property. For id, a null after the loop means the key never
        // appeared.
        var id: Long? = null
        var applicationId: Int? = null
        var betCount: Int? = null
        var competitionId: Long? = null
        var competitionName: String? = null
        var computedOdds: Double? = null
        var contestants: List<ContestantDto>? = null
        var isLive: Boolean? = null
        var matchDate: Date? = null
        var matchId: Long? = null
        var matchName: String? = null
        var selectionsInfos: List<VelvaRoSelectionDto>? = null
        var sportId: String? = null
        var liveData: LiveDataDto? = null
        reader.beginObject()
        // Keys may arrive in any order, and if a key repeats, the later value overwrites the
        // earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id is rejected here with unexpectedNull,
                    // separately from a missing id, which is caught after the loop.
                    id = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    applicationId = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    betCount = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    competitionId = nullableLongAdapter.fromJson(reader)
                }
                4 -> {
                    competitionName = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    computedOdds = nullableDoubleAdapter.fromJson(reader)
                }
                6 -> {
                    contestants = listOfContestantDtoAdapter.fromJson(reader)
                }
                7 -> {
                    isLive = nullableBooleanAdapter.fromJson(reader)
                }
                8 -> {
                    matchDate = nullableDateAdapter.fromJson(reader)
                }
                9 -> {
                    matchId = nullableLongAdapter.fromJson(reader)
                }
                10 -> {
                    matchName = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    selectionsInfos = listOfSelectionDtoAdapter.fromJson(reader)
                }
                12 -> {
                    sportId = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    liveData = nullableLiveDataDtoAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must consume it
                    // before skipValue drops the value, nested objects and arrays included. For
                    // example, in {"id":5,"extra":[1,2]} the array is discarded and id is 5.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id is checked here: {"bet_count":3} throws missingProperty, while {"id":7} gives a
        // DTO with id 7 and every other property null.
        return VelvaRoDto(id = id ?: throw JsonErrors.missingProperty("id", "id", reader), applicationId = applicationId, betCount = betCount, competitionId = competitionId, competitionName = competitionName, computedOdds = computedOdds, contestants = contestants, isLive = isLive, matchDate = matchDate, matchId = matchId, matchName = matchName, selectionsInfos = selectionsInfos, sportId = sportId, liveData = liveData)
    }

    override fun toJson(writer: JsonWriter, value: VelvaRoDto?) {
        // This adapter accepts only non-null values; a null DTO has to go through a nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 14 keys are written in the same spelling as the options table, so fromJson can read
        // the output back to the same values. A null property is written as null, and JsonWriter
        // drops that name and value unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("applicationId")
        nullableIntAdapter.toJson(writer, value.applicationId)
        writer.name("bet_count")
        nullableIntAdapter.toJson(writer, value.betCount)
        writer.name("competition_id")
        nullableLongAdapter.toJson(writer, value.competitionId)
        writer.name("competition_name")
        nullableStringAdapter.toJson(writer, value.competitionName)
        writer.name("computed_odds")
        nullableDoubleAdapter.toJson(writer, value.computedOdds)
        writer.name("contestants")
        listOfContestantDtoAdapter.toJson(writer, value.contestants)
        writer.name("is_live")
        nullableBooleanAdapter.toJson(writer, value.isLive)
        writer.name("match_date")
        nullableDateAdapter.toJson(writer, value.matchDate)
        writer.name("match_id")
        nullableLongAdapter.toJson(writer, value.matchId)
        writer.name("match_name")
        nullableStringAdapter.toJson(writer, value.matchName)
        writer.name("selections_infos")
        listOfSelectionDtoAdapter.toJson(writer, value.selectionsInfos)
        writer.name("sport_id")
        nullableStringAdapter.toJson(writer, value.sportId)
        writer.name("live_data")
        nullableLiveDataDtoAdapter.toJson(writer, value.liveData)
        writer.endObject()
    }

    /**
     * The capacity matches the result length: "GeneratedJsonAdapter(" is 21 characters,
     * "VelvaRoDto" is 13 and ")" is 1, which makes 35.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("VelvaRoDto")
        append(')')
    }
}
