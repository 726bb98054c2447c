/*
 * Maps DorroTiaDto to and from a flat JSON object with 26 snake_case keys. Each value goes to a
 * Moshi adapter fetched once in the constructor, and one adapter serves every field of the same
 * type. toJson writes all 26 keys in a fixed order. fromJson gathers values into locals and throws
 * for required fields that are null or absent. It also tracks in a bit mask which of four fields
 * were present. If all four were seen, it calls the DTO constructor directly; otherwise it calls
 * the Kotlin default-argument constructor through reflection and caches that constructor for later
 * calls.
 */
package com.jaldavex.core.bet.data.api.dto

import com.jaldavex.core.contestant.data.dto.ContestantDto
import com.jaldavex.core.scoreboard.data.api.legacy.dto.ScoreboardDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Reads and writes DorroTiaDto by hand. The key list, the field order and the constructor
 * signature below must all stay in step with the DTO.
 */
class DorroTiaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DorroTiaDto>() {
    /**
     * fromJson relies on this index order, because selectName returns a key's position in this
     * list. Inserting or reordering a key shifts every when branch after it. Names are matched
     * exactly as they appear in JSON, so match_date_utc fills matchDate and
     * combo_selection_details fills comboSelections.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "odds", "result",
        "selection_label", "winning_selection_label", "market_id", "market_label", "match_label",
        "match_id", "match_status", "sport_label", "contestant1", "contestant2", "sport_id",
        "competition_label", "competition_id", "is_mbb_eligible", "is_boosted_odd", "scoreboard",
        "match_date_utc", "has_live_streaming", "combo_selection_details", "is_outright",
        "contestants", "supersub", "sport_code")

    /**
     * Built from the primitive long class and shared by id and matchId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "odds")

    /**
     * A single nullable String adapter serves result, the label fields, marketId, both contestant
     * names and sportCode. The third argument names only the first field that uses it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "result")

    /**
     * Same String type as stringAdapter, kept for the non-null properties matchLabel, matchStatus,
     * sportLabel, sportId and competitionLabel. A null it returns is turned into unexpectedNull by
     * the callers in fromJson.
     */
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "matchLabel")

    /**
     * Uses the boxed Long type so competitionId can hold null, unlike longAdapter, which is built
     * from the primitive class.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "competitionId")

    /**
     * Boxed Boolean shared by isMbbEligible, hasLiveStreaming and isOutright.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMbbEligible")

    /**
     * Primitive Boolean, used only for the required isBoostedOdd.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isBoostedOdd")

    private val scoreboardAdapter: JsonAdapter<ScoreboardDto?> =
        moshi.adapter(ScoreboardDto::class.java, emptySet(), "scoreboard")

    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "matchDate")

    /**
     * Types.newParameterizedType supplies the element type, so Moshi resolves a list adapter that
     * reads each element as BetComboSelectionDto.
     */
    private val comboSelectionsAdapter: JsonAdapter<List<BetComboSelectionDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BetComboSelectionDto::class.java), emptySet(), "comboSelections")

    private val contestantsAdapter: JsonAdapter<List<ContestantDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ContestantDto::class.java), emptySet(), "contestants")

    private val superSubAdapter: JsonAdapter<SuperSubSelectionDto?> =
        moshi.adapter(SuperSubSelectionDto::class.java, emptySet(), "supersub")

    @Volatile
    private var constructorRef: Constructor<DorroTiaDto>? = null

    /**
     * Writes the keys in the same order as options. Null property values are handed to the
     * nullable adapters, so how a null appears in the output depends on those adapters and the
     * writer's settings.
     */
    override fun toJson(writer: JsonWriter, value: DorroTiaDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("odds")
        doubleAdapter.toJson(writer, value.odds)
        writer.name("result")
        stringAdapter.toJson(writer, value.result)
        writer.name("selection_label")
        stringAdapter.toJson(writer, value.selectionLabel)
        writer.name("winning_selection_label")
        stringAdapter.toJson(writer, value.winningSelectionLabel)
        writer.name("market_id")
        stringAdapter.toJson(writer, value.marketId)
        writer.name("market_label")
        stringAdapter.toJson(writer, value.marketLabel)
        writer.name("match_label")
        nonNullStringAdapter.toJson(writer, value.matchLabel)
        writer.name("match_id")
        longAdapter.toJson(writer, value.matchId)
        writer.name("match_status")
        nonNullStringAdapter.toJson(writer, value.matchStatus)
        writer.name("sport_label")
        nonNullStringAdapter.toJson(writer, value.sportLabel)
        writer.name("contestant1")
        stringAdapter.toJson(writer, value.contestant1)
        writer.name("contestant2")
        stringAdapter.toJson(writer, value.contestant2)
        writer.name("sport_id")
        nonNullStringAdapter.toJson(writer, value.sportId)
        writer.name("competition_label")
        nonNullStringAdapter.toJson(writer, value.competitionLabel)
        writer.name("competition_id")
        nullableLongAdapter.toJson(writer, value.competitionId)
        writer.name("is_mbb_eligible")
        nullableBooleanAdapter.toJson(writer, value.isMbbEligible)
        writer.name("is_boosted_odd")
        booleanAdapter.toJson(writer, value.isBoostedOdd)
        writer.name("scoreboard")
        scoreboardAdapter.toJson(writer, value.scoreboard)
        writer.name("match_date_utc")
        dateAdapter.toJson(writer, value.matchDate)
        writer.name("has_live_streaming")
        nullableBooleanAdapter.toJson(writer, value.hasLiveStreaming)
        writer.name("combo_selection_details")
        comboSelectionsAdapter.toJson(writer, value.comboSelections)
        writer.name("is_outright")
        nullableBooleanAdapter.toJson(writer, value.isOutright)
        writer.name("contestants")
        contestantsAdapter.toJson(writer, value.contestants)
        writer.name("supersub")
        superSubAdapter.toJson(writer, value.supersub)
        writer.name("sport_code")
        stringAdapter.toJson(writer, value.sportCode)
        writer.endObject()
    }

    /**
     * Every local starts as null, even those for primitive-backed fields such as id and odds, so a
     * key that never appeared can be told apart from one that was read.
     */
    override fun fromJson(reader: JsonReader): DorroTiaDto {
        var id: Long? = null
        var odds: Double? = null
        var result: String? = null
        var selectionLabel: String? = null
        var winningSelectionLabel: String? = null
        var marketId: String? = null
        var marketLabel: String? = null
        var matchLabel: String? = null
        var matchId: Long? = null
        var matchStatus: String? = null
        var sportLabel: String? = null
        var contestant1: String? = null
        var contestant2: String? = null
        var sportId: String? = null
        var competitionLabel: String? = null
        var competitionId: Long? = null
        var isMbbEligible: Boolean? = null
        var isBoostedOdd: Boolean? = null
        var scoreboard: ScoreboardDto? = null
        var matchDate: Date? = null
        var hasLiveStreaming: Boolean? = null
        var comboSelections: List<BetComboSelectionDto>? = null
        var isOutright: Boolean? = null
        var contestants: List<ContestantDto>? = null
        var supersub: SuperSubSelectionDto? = null
        var sportCode: String? = null
        // mask0 starts with all 32 bits set. Bits 21, 23, 24 and 25 are cleared when
        // combo_selection_details, contestants, supersub and sport_code are seen, which matches
        // those parameters' positions in the constructor. A bit that is still set after the loop
        // means its key was absent.
        var mask0 = -1
        reader.beginObject()
        // Keys may arrive in any order. A repeated key overwrites the earlier value, and for the
        // masked fields the bit stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value consumed, so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required field throws unexpectedNull as soon as its key holds null, before the
                // rest of the object is read. Absence is checked only after the loop.
                0 -> id = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id",
                    "id", reader)
                1 -> odds = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("odds",
                    "odds", reader)
                2 -> result = stringAdapter.fromJson(reader)
                3 -> selectionLabel = stringAdapter.fromJson(reader)
                4 -> winningSelectionLabel = stringAdapter.fromJson(reader)
                5 -> marketId = stringAdapter.fromJson(reader)
                6 -> marketLabel = stringAdapter.fromJson(reader)
                7 -> matchLabel = nonNullStringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("matchLabel", "match_label", reader)
                8 -> matchId = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("matchId",
                    "match_id", reader)
                9 -> matchStatus = nonNullStringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("matchStatus", "match_status", reader)
                10 -> sportLabel = nonNullStringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("sportLabel", "sport_label", reader)
                11 -> contestant1 = stringAdapter.fromJson(reader)
                12 -> contestant2 = stringAdapter.fromJson(reader)
                13 -> sportId = nonNullStringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("sportId", "sport_id", reader)
                14 -> competitionLabel = nonNullStringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("competitionLabel", "competition_label",
                        reader)
                15 -> competitionId = nullableLongAdapter.fromJson(reader)
                16 -> isMbbEligible = nullableBooleanAdapter.fromJson(reader)
                17 -> isBoostedOdd = booleanAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("isBoostedOdd", "is_boosted_odd",
                        reader)
                18 -> scoreboard = scoreboardAdapter.fromJson(reader)
                19 -> matchDate = dateAdapter.fromJson(reader)
                20 -> hasLiveStreaming = nullableBooleanAdapter.fromJson(reader)
                21 -> {
                    comboSelections = comboSelectionsAdapter.fromJson(reader)
                    // 0xffdfffff has every bit set except bit 21, so this clears only the
                    // comboSelections flag. The bit is cleared even when the value is JSON null,
                    // so an explicit null is passed through rather than the default.
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> isOutright = nullableBooleanAdapter.fromJson(reader)
                23 -> {
                    contestants = contestantsAdapter.fromJson(reader)
                    // 0xff7fffff clears only bit 23, the contestants flag.
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    supersub = superSubAdapter.fromJson(reader)
                    // 0xfeffffff clears only bit 24, the supersub flag.
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                // also runs only after the read returns, clearing bit 25. If the adapter throws,
                // the bit is left set.
                25 -> sportCode = stringAdapter.fromJson(reader)
                    .also { mask0 = mask0 and 0xfdffffff.toInt() }
            }
        }
        reader.endObject()
        // 0xfc5fffff has exactly bits 21, 23, 24 and 25 clear, so equality means all four masked
        // keys appeared. For example, a payload without supersub leaves mask0 at 0xfd5fffff, with
        // bit 24 still set. That fails this test and takes the reflective path.
        if (mask0 == 0xfc5fffff.toInt()) {
            // All four masked fields were given, so the primary constructor is called with the
            // values as read, nulls included. Required fields still throw missingProperty if their
            // key never appeared.
            @Suppress("UNCHECKED_CAST")
            return DorroTiaDto(
                id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
                odds = odds ?: throw JsonErrors.missingProperty("odds", "odds", reader),
                result = result,
                selectionLabel = selectionLabel,
                winningSelectionLabel = winningSelectionLabel,
                marketId = marketId,
                marketLabel = marketLabel,
                matchLabel = matchLabel ?: throw JsonErrors.missingProperty("matchLabel",
                    "match_label", reader),
                matchId = matchId ?: throw JsonErrors.missingProperty("matchId", "match_id",
                    reader),
                matchStatus = matchStatus ?: throw JsonErrors.missingProperty("matchStatus",
                    "match_status", reader),
                sportLabel = sportLabel ?: throw JsonErrors.missingProperty("sportLabel",
                    "sport_label", reader),
                contestant1 = contestant1,
                contestant2 = contestant2,
                sportId = sportId ?: throw JsonErrors.missingProperty("sportId", "sport_id",
                    reader),
                competitionLabel = competitionLabel ?: throw JsonErrors.missingProperty(
                    "competitionLabel", "competition_label", reader),
                competitionId = competitionId,
                isMbbEligible = isMbbEligible,
                isBoostedOdd = isBoostedOdd ?: throw JsonErrors.missingProperty("isBoostedOdd",
                    "is_boosted_odd", reader),
                scoreboard = scoreboard,
                matchDate = matchDate,
                hasLiveStreaming = hasLiveStreaming,
                comboSelections = comboSelections,
                isOutright = isOutright,
                contestants = contestants,
                supersub = supersub,
                sportCode = sportCode
            )
        } else {
            // The lookup lists the parameter types in declaration order, each in its exact
            // primitive or boxed form. That means primitive long for id and matchId, boxed Long
            // for competitionId, primitive boolean for isBoostedOdd and java.util.List for both
            // lists. These are followed by an Int mask and the marker type that Kotlin adds to a
            // constructor with default arguments. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException on the first call that reaches this branch.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DorroTiaDto> = this.constructorRef ?:
            DorroTiaDto::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                ScoreboardDto::class.java,
                Date::class.java,
                Boolean::class.javaObjectType,
                MutableList::class.java,
                Boolean::class.javaObjectType,
                MutableList::class.java,
                SuperSubSelectionDto::class.java,
                String::class.java,
                Integer.TYPE,
                JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the same order, then mask0, then null for the marker. For a
            // parameter that has a default, a set bit in mask0 makes the constructor use that
            // default instead of the value passed here. Required values are checked first, so a
            // missing one throws missingProperty before the constructor runs.
            return localConstructor.newInstance(
                id ?: throw JsonErrors.missingProperty("id", "id", reader),
                odds ?: throw JsonErrors.missingProperty("odds", "odds", reader),
                result,
                selectionLabel,
                winningSelectionLabel,
                marketId,
                marketLabel,
                matchLabel ?: throw JsonErrors.missingProperty("matchLabel", "match_label",
                    reader),
                matchId ?: throw JsonErrors.missingProperty("matchId", "match_id", reader),
                matchStatus ?: throw JsonErrors.missingProperty("matchStatus", "match_status",
                    reader),
                sportLabel ?: throw JsonErrors.missingProperty("sportLabel", "sport_label",
                    reader),
                contestant1,
                contestant2,
                sportId ?: throw JsonErrors.missingProperty("sportId", "sport_id", reader),
                competitionLabel ?: throw JsonErrors.missingProperty("competitionLabel",
                    "competition_label", reader),
                competitionId,
                isMbbEligible,
                isBoostedOdd ?: throw JsonErrors.missingProperty("isBoostedOdd", "is_boosted_odd",
                    reader),
                scoreboard,
                matchDate,
                hasLiveStreaming,
                comboSelections,
                isOutright,
                contestants,
                supersub,
                sportCode,
                mask0,
                null
            )
        }
    }

    /**
     * 37 is the exact length of "GeneratedJsonAdapter(DorroTiaDto)": 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DorroTiaDto").append(')')
    }
}
