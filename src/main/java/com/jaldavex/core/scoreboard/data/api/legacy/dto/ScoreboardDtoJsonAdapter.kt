/*
 * Converts between JSON objects with snake_case keys and ScoreboardDto, in both directions.
 * Reading matches each key against a fixed option table and dispatches to one of several per-type
 * adapters, which are built once from the Moshi instance. It collects the values into locals, then
 * checks that sport_id, live_id, live_display_status, period and period_type were seen before
 * building the DTO. Writing emits all twenty-one keys in the same order as the table. Several
 * adapters are shared by fields of the same type, so one adapter may serve keys that do not match
 * its label.
 */
package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

class ScoreboardDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ScoreboardDto>() {
    /**
     * Position in this list is the index that selectName returns, and the when branches in
     * fromJson hard-code those indices, so inserting or reordering a key here shifts every later
     * branch; for example "period" is index 6 and "var_information" is 20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sport_id", "live_id", "elapsed_time", "live_display_status", "period_full_time", "is_restricted",
        "period", "period_type", "current_score", "current_period_score", "ended_period_score", "server",
        "point_index", "card_actions_for_team1", "card_actions_for_team2", "scorers_for_team1",
        "scorers_for_team2", "penalty_score", "penalty_shootout", "danger_state", "var_information",
    )
    /**
     * Reads and writes sport_id, live_display_status and period_type; the last argument is only
     * the label handed to Moshi and does not limit which field uses the adapter.
     */
    private val sportIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sportId")
    /**
     * Long::class.java is the primitive long type, unlike the boxed type used for elapsed_time
     * just below.
     */
    private val liveIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "liveId")
    /**
     * javaObjectType requests the boxed Long, whose adapter can yield null, so elapsed_time stays
     * optional.
     */
    private val elapsedTimeAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "elapsedTime")
    /**
     * Shared by period_full_time, server and point_index, which are all optional boxed ints.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "periodFullTime")
    private val isRestrictedAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRestricted")
    /**
     * Primitive int type, used for the required period key.
     */
    private val periodAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "period")
    private val currentScoreAdapter: JsonAdapter<ScoreStringDto?> =
        moshi.adapter(ScoreStringDto::class.java, emptySet(), "currentScore")
    private val currentPeriodScoreAdapter: JsonAdapter<PeriodScoreDto?> =
        moshi.adapter(PeriodScoreDto::class.java, emptySet(), "currentPeriodScore")
    /**
     * newParameterizedType builds the generic List<PeriodScoreDto> type so Moshi can resolve an
     * adapter for the elements.
     */
    private val endedPeriodScoreAdapter: JsonAdapter<List<PeriodScoreDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PeriodScoreDto::class.java),
        emptySet(),
        "endedPeriodScore",
    )
    /**
     * Serves both card_actions_for_team1 and card_actions_for_team2.
     */
    private val cardActionsAdapter: JsonAdapter<List<CardActionDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CardActionDto::class.java),
        emptySet(),
        "cardActionsForTeam1",
    )
    /**
     * Serves both scorers_for_team1 and scorers_for_team2.
     */
    private val scorersAdapter: JsonAdapter<List<ScorerDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ScorerDto::class.java),
        emptySet(),
        "scorersForTeam1",
    )
    private val penaltyScoreAdapter: JsonAdapter<PenaltyScoreDto?> =
        moshi.adapter(PenaltyScoreDto::class.java, emptySet(), "penaltyScore")
    private val penaltyShootoutAdapter: JsonAdapter<PenaltyShootoutDto?> =
        moshi.adapter(PenaltyShootoutDto::class.java, emptySet(), "penaltyShootout")
    /**
     * Also reads and writes var_information, the other optional String.
     */
    private val dangerStateAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dangerState")

    /**
     * Returns GeneratedJsonAdapter(ScoreboardDto); 35 only presets the builder's capacity.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("ScoreboardDto").append(')')
        }

    /**
     * The reader must be positioned at an object. Keys may come in any order, and a repeated key
     * overwrites the earlier value because each branch simply assigns.
     */
    override fun fromJson(reader: JsonReader): ScoreboardDto {
        // Every local starts null, so after the loop null means the key was absent or, for
        // optional keys, was given as null.
        var sportId: String? = null
        var liveId: Long? = null
        var elapsedTime: Long? = null
        var liveDisplayStatus: String? = null
        var periodFullTimeInMinute: Int? = null
        var isRestricted: Boolean? = null
        var period: Int? = null
        var periodType: String? = null
        var currentScore: ScoreStringDto? = null
        var currentPeriodScore: PeriodScoreDto? = null
        var endedPeriodScore: List<PeriodScoreDto>? = null
        var server: Int? = null
        var pointIndex: Int? = null
        var cardActionsForTeam1: List<CardActionDto>? = null
        var cardActionsForTeam2: List<CardActionDto>? = null
        var scorersForTeam1: List<ScorerDto>? = null
        var scorersForTeam2: List<ScorerDto>? = null
        var penaltyScore: PenaltyScoreDto? = null
        var penaltyShootout: PenaltyShootoutDto? = null
        var dangerState: String? = null
        var varInformation: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key must have both its name and its value skipped; otherwise the
                    // next hasNext/selectName call would land on the stray value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A required key fails as soon as the adapter yields null for an explicit JSON
                    // null, before any later key is read.
                    sportId = sportIdAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("sportId", "sport_id", reader)
                }

                1 -> liveId = liveIdAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("liveId", "live_id", reader)
                // Optional keys keep whatever the adapter returns, including null.
                2 -> elapsedTime = elapsedTimeAdapter.fromJson(reader)
                3 -> {
                    liveDisplayStatus = sportIdAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("liveDisplayStatus", "live_display_status", reader)
                }

                4 -> periodFullTimeInMinute = nullableIntAdapter.fromJson(reader)
                5 -> isRestricted = isRestrictedAdapter.fromJson(reader)
                6 -> period = periodAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("period", "period", reader)
                7 -> {
                    periodType = sportIdAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("periodType", "period_type", reader)
                }

                8 -> currentScore = currentScoreAdapter.fromJson(reader)
                9 -> currentPeriodScore = currentPeriodScoreAdapter.fromJson(reader)
                10 -> endedPeriodScore = endedPeriodScoreAdapter.fromJson(reader)
                11 -> server = nullableIntAdapter.fromJson(reader)
                12 -> pointIndex = nullableIntAdapter.fromJson(reader)
                13 -> cardActionsForTeam1 = cardActionsAdapter.fromJson(reader)
                14 -> cardActionsForTeam2 = cardActionsAdapter.fromJson(reader)
                15 -> scorersForTeam1 = scorersAdapter.fromJson(reader)
                16 -> scorersForTeam2 = scorersAdapter.fromJson(reader)
                17 -> penaltyScore = penaltyScoreAdapter.fromJson(reader)
                18 -> penaltyShootout = penaltyShootoutAdapter.fromJson(reader)
                19 -> dangerState = dangerStateAdapter.fromJson(reader)
                20 -> varInformation = dangerStateAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so the reader is left just after this object for the caller.
        reader.endObject()

        // A required key that never appeared is caught only here. For example, an object with
        // every key except period gets through the loop and then fails with missingProperty for
        // period.
        val resolvedSportId = sportId ?: throw JsonErrors.missingProperty("sportId", "sport_id", reader)
        val resolvedLiveId = liveId ?: throw JsonErrors.missingProperty("liveId", "live_id", reader)
        val resolvedLiveDisplayStatus =
            liveDisplayStatus ?: throw JsonErrors.missingProperty("liveDisplayStatus", "live_display_status", reader)
        val resolvedPeriod = period ?: throw JsonErrors.missingProperty("period", "period", reader)
        val resolvedPeriodType = periodType ?: throw JsonErrors.missingProperty("periodType", "period_type", reader)

        // Optional values absent from the JSON are passed as null rather than left to any
        // constructor default.
        return ScoreboardDto(
            sportId = resolvedSportId,
            liveId = resolvedLiveId,
            elapsedTime = elapsedTime,
            liveDisplayStatus = resolvedLiveDisplayStatus,
            periodFullTime = periodFullTimeInMinute,
            isRestricted = isRestricted,
            period = resolvedPeriod,
            periodType = resolvedPeriodType,
            currentScore = currentScore,
            currentPeriodScore = currentPeriodScore,
            endedPeriodScore = endedPeriodScore,
            server = server,
            pointIndex = pointIndex,
            cardActionsForTeam1 = cardActionsForTeam1,
            cardActionsForTeam2 = cardActionsForTeam2,
            scorersForTeam1 = scorersForTeam1,
            scorersForTeam2 = scorersForTeam2,
            penaltyScore = penaltyScore,
            penaltyShootout = penaltyShootout,
            dangerState = dangerState,
            varInformation = varInformation,
        )
    }

    /**
     * Throws on a null DTO instead of writing JSON null; a caller that needs null support must
     * wrap this adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: ScoreboardDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes keys in the same order as options, each followed by its value from the matching
        // adapter; optional fields are passed through even when null.
        writer.beginObject()
        writer.name("sport_id")
        sportIdAdapter.toJson(writer, value.sportId)
        writer.name("live_id")
        liveIdAdapter.toJson(writer, value.liveId)
        writer.name("elapsed_time")
        elapsedTimeAdapter.toJson(writer, value.elapsedTime)
        writer.name("live_display_status")
        sportIdAdapter.toJson(writer, value.liveDisplayStatus)
        writer.name("period_full_time")
        nullableIntAdapter.toJson(writer, value.periodFullTime)
        writer.name("is_restricted")
        isRestrictedAdapter.toJson(writer, value.isRestricted)
        writer.name("period")
        periodAdapter.toJson(writer, value.period)
        writer.name("period_type")
        sportIdAdapter.toJson(writer, value.periodType)
        writer.name("current_score")
        currentScoreAdapter.toJson(writer, value.currentScore)
        writer.name("current_period_score")
        currentPeriodScoreAdapter.toJson(writer, value.currentPeriodScore)
        writer.name("ended_period_score")
        endedPeriodScoreAdapter.toJson(writer, value.endedPeriodScore)
        writer.name("server")
        nullableIntAdapter.toJson(writer, value.server)
        writer.name("point_index")
        nullableIntAdapter.toJson(writer, value.pointIndex)
        writer.name("card_actions_for_team1")
        cardActionsAdapter.toJson(writer, value.cardActionsForTeam1)
        writer.name("card_actions_for_team2")
        cardActionsAdapter.toJson(writer, value.cardActionsForTeam2)
        writer.name("scorers_for_team1")
        scorersAdapter.toJson(writer, value.scorersForTeam1)
        writer.name("scorers_for_team2")
        scorersAdapter.toJson(writer, value.scorersForTeam2)
        writer.name("penalty_score")
        penaltyScoreAdapter.toJson(writer, value.penaltyScore)
        writer.name("penalty_shootout")
        penaltyShootoutAdapter.toJson(writer, value.penaltyShootout)
        writer.name("danger_state")
        dangerStateAdapter.toJson(writer, value.dangerState)
        writer.name("var_information")
        dangerStateAdapter.toJson(writer, value.varInformation)
        writer.endObject()
    }
}
