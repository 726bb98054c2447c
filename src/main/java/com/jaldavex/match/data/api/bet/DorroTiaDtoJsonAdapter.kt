/*
 * Maps one snake_case JSON object to DorroTiaDto and back through Moshi adapters built once per
 * instance, several of them shared across keys of the same type. fromJson collects each recognised
 * key into a local. It tracks in an Int bitmask which of four keys were present:
 * combo_selection_details, contestants, supersub and sport_code. After the object closes it either
 * calls the primary constructor or, when any of those four was absent, a reflectively found
 * defaults constructor cached in a volatile field. toJsonValue emits the fields in the same key
 * order that fromJson recognises.
 */
package com.jaldavex.match.data.api.bet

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
 * Reads and writes DorroTiaDto using snake_case keys. Nine properties are required: id, odds,
 * match_label, match_id, match_status, sport_label, sport_id, competition_label and
 * is_boosted_odd. An explicit JSON null for one of them fails with unexpectedNull, and an absent
 * key fails with missingProperty.
 */
class DorroTiaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DorroTiaDto>() {

    /**
     * selectName returns the position of the matched key in this list, and each when branch in
     * fromJson is keyed by that position, so inserting or reordering a name shifts every later
     * branch. Indices 21, 23, 24 and 25 also serve as the bit positions cleared in the constructor
     * mask, because this list follows DorroTiaDto's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "odds",
        "result",
        "selection_label",
        "winning_selection_label",
        "market_label",
        "market_id",
        "match_label",
        "match_id",
        "match_status",
        "sport_label",
        "contestant1",
        "contestant2",
        "sport_id",
        "competition_label",
        "competition_id",
        "is_mbb_eligible",
        "is_boosted_odd",
        "scoreboard",
        "match_date_utc",
        "has_live_streaming",
        "combo_selection_details",
        "is_outright",
        "contestants",
        "supersub",
        "sport_code"
    )

    /**
     * Primitive long adapter, reused for both id and match_id.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    private val oddsAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "odds"
    )

    /**
     * Nullable String adapter shared by result, the selection and market labels, market_id, both
     * contestant names and sport_code.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "result"
    )

    /**
     * Same String lookup as stringAdapter. The non-null type only shapes the Kotlin side, and null
     * values for required keys are rejected by the ?: throw at each call site in fromJson.
     */
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "matchLabel"
    )

    /**
     * Boxed Long, so competition_id may be null, unlike id and match_id.
     */
    private val competitionIdAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "competitionId"
    )

    /**
     * Shared by is_mbb_eligible, has_live_streaming and is_outright, each of which stays null when
     * its key is absent.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isMbbEligible"
    )

    private val booleanPrimitiveAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isBoostedOdd"
    )

    private val scoreboardAdapter: JsonAdapter<ScoreboardDto?> = moshi.adapter(
        ScoreboardDto::class.java,
        emptySet(),
        "scoreboard"
    )

    private val matchDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "matchDate"
    )

    /**
     * Types.newParameterizedType builds List<ComboSelectionDto> so that Moshi can resolve the
     * element adapter, since a plain class token carries no element type.
     */
    private val comboSelectionsAdapter: JsonAdapter<List<ComboSelectionDto>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            ComboSelectionDto::class.java
        ),
        emptySet(),
        "comboSelections"
    )

    private val contestantsAdapter: JsonAdapter<List<ContestantDto>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            ContestantDto::class.java
        ),
        emptySet(),
        "contestants"
    )

    private val supersubAdapter: JsonAdapter<SuperSubSelectionDto?> = moshi.adapter(
        SuperSubSelectionDto::class.java,
        emptySet(),
        "supersub"
    )

    @Volatile
    private var constructor: Constructor<DorroTiaDto>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(DorroTiaDto)"
    }

    /**
     * Reads into locals first and builds the object only after endObject, so required keys may
     * appear anywhere in the object and their absence is detected only once all keys are seen.
     */
    override fun fromJson(reader: JsonReader): DorroTiaDto {
        reader.beginObject()

        // -1 sets all 32 bits. For the defaults constructor a set bit means use that parameter's
        // default, so each of the four tracked keys clears its own bit when read.
        var bitmask = -1
        var id: Long? = null
        var odds: Double? = null
        var result: String? = null
        var selectionLabel: String? = null
        var winningSelectionLabel: String? = null
        var marketLabel: String? = null
        var marketId: String? = null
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
        var comboSelections: List<ComboSelectionDto>? = null
        var isOutright: Boolean? = null
        var contestants: List<ContestantDto>? = null
        var supersub: SuperSubSelectionDto? = null
        var sportCode: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null here fails at once with unexpectedNull, while a missing id
                    // is only caught after the loop, by missingProperty.
                    id = idAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    odds = oddsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("odds", "odds", reader)
                }
                2 -> {
                    // Optional keys accept JSON null and leave the local null, with the same
                    // result as an absent key.
                    result = stringAdapter.fromJson(reader)
                }
                3 -> {
                    selectionLabel = stringAdapter.fromJson(reader)
                }
                4 -> {
                    winningSelectionLabel = stringAdapter.fromJson(reader)
                }
                5 -> {
                    marketLabel = stringAdapter.fromJson(reader)
                }
                6 -> {
                    marketId = stringAdapter.fromJson(reader)
                }
                7 -> {
                    matchLabel = nonNullStringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("matchLabel", "match_label", reader)
                }
                8 -> {
                    // match_id reuses the id adapter and follows the same null and missing rules.
                    matchId = idAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("matchId", "match_id", reader)
                }
                9 -> {
                    matchStatus = nonNullStringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("matchStatus", "match_status", reader)
                }
                10 -> {
                    sportLabel = nonNullStringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("sportLabel", "sport_label", reader)
                }
                11 -> {
                    contestant1 = stringAdapter.fromJson(reader)
                }
                12 -> {
                    contestant2 = stringAdapter.fromJson(reader)
                }
                13 -> {
                    sportId = nonNullStringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("sportId", "sport_id", reader)
                }
                14 -> {
                    competitionLabel = nonNullStringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("competitionLabel", "competition_label", reader)
                }
                15 -> {
                    competitionId = competitionIdAdapter.fromJson(reader)
                }
                16 -> {
                    isMbbEligible = booleanAdapter.fromJson(reader)
                }
                17 -> {
                    isBoostedOdd = booleanPrimitiveAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isBoostedOdd", "is_boosted_odd", reader)
                }
                18 -> {
                    scoreboard = scoreboardAdapter.fromJson(reader)
                }
                19 -> {
                    matchDate = matchDateAdapter.fromJson(reader)
                }
                20 -> {
                    hasLiveStreaming = booleanAdapter.fromJson(reader)
                }
                21 -> {
                    comboSelections = comboSelectionsAdapter.fromJson(reader)
                    // -0x200001 equals ~(1 shl 21). The bit is cleared even for an explicit null,
                    // so "combo_selection_details": null yields null instead of the parameter's
                    // default.
                    bitmask = bitmask and -0x200001
                }
                22 -> {
                    isOutright = booleanAdapter.fromJson(reader)
                }
                23 -> {
                    contestants = contestantsAdapter.fromJson(reader)
                    // -0x800001 equals ~(1 shl 23), the contestants position.
                    bitmask = bitmask and -0x800001
                }
                24 -> {
                    supersub = supersubAdapter.fromJson(reader)
                    // -0x1000001 equals ~(1 shl 24), the supersub position.
                    bitmask = bitmask and -0x1000001
                }
                25 -> {
                    sportCode = stringAdapter.fromJson(reader)
                    // -0x2000001 equals ~(1 shl 25), the sport_code position.
                    bitmask = bitmask and -0x2000001
                }
            }
        }
        // Closes the object before any missingProperty check, so those errors report the reader
        // position after the object.
        reader.endObject()

        // Every parameter with a default value was read, so the primary constructor can be used
        if (bitmask == -0x3a00001) {
            // -0x3a00001 equals ~0x3a00000, the value left once bits 21, 23, 24 and 25 are all
            // cleared. For example, input with all four tracked keys present, even as null, takes
            // this branch with no reflection. Required arguments are evaluated in parameter order,
            // so the first missing one in that order is reported.
            return DorroTiaDto(
                id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
                odds = odds ?: throw JsonErrors.missingProperty("odds", "odds", reader),
                result = result,
                selectionLabel = selectionLabel,
                winningSelectionLabel = winningSelectionLabel,
                marketLabel = marketLabel,
                marketId = marketId,
                matchLabel = matchLabel ?: throw JsonErrors.missingProperty("matchLabel", "match_label", reader),
                matchId = matchId ?: throw JsonErrors.missingProperty("matchId", "match_id", reader),
                matchStatus = matchStatus ?: throw JsonErrors.missingProperty("matchStatus", "match_status", reader),
                sportLabel = sportLabel ?: throw JsonErrors.missingProperty("sportLabel", "sport_label", reader),
                contestant1 = contestant1,
                contestant2 = contestant2,
                sportId = sportId ?: throw JsonErrors.missingProperty("sportId", "sport_id", reader),
                competitionLabel = competitionLabel ?: throw JsonErrors.missingProperty("competitionLabel", "competition_label", reader),
                competitionId = competitionId,
                isMbbEligible = isMbbEligible,
                isBoostedOdd = isBoostedOdd ?: throw JsonErrors.missingProperty("isBoostedOdd", "is_boosted_odd", reader),
                scoreboard = scoreboard,
                matchDate = matchDate,
                hasLiveStreaming = hasLiveStreaming,
                comboSelections = comboSelections,
                isOutright = isOutright,
                contestants = contestants,
                supersub = supersub,
                sportCode = sportCode
            )
        }

        // These types must match DorroTiaDto's parameter order exactly, followed by the Int
        // default mask and the marker type. A mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException. All 26 parameters fit in one Int mask.
        val constructor = this.constructor ?: DorroTiaDto::class.java.getDeclaredConstructor(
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
            List::class.java,
            Boolean::class.javaObjectType,
            List::class.java,
            SuperSubSelectionDto::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructor = it }

        // Reached when at least one tracked key was absent. For JSON lacking only sport_code, bits
        // 21, 23 and 24 are cleared, leaving -0x1a00001 with bit 25 still set. The constructor
        // therefore uses sport_code's default and the read values for the other three. The
        // trailing null fills the marker parameter.
        return constructor.newInstance(
            id ?: throw JsonErrors.missingProperty("id", "id", reader),
            odds ?: throw JsonErrors.missingProperty("odds", "odds", reader),
            result,
            selectionLabel,
            winningSelectionLabel,
            marketLabel,
            marketId,
            matchLabel ?: throw JsonErrors.missingProperty("matchLabel", "match_label", reader),
            matchId ?: throw JsonErrors.missingProperty("matchId", "match_id", reader),
            matchStatus ?: throw JsonErrors.missingProperty("matchStatus", "match_status", reader),
            sportLabel ?: throw JsonErrors.missingProperty("sportLabel", "sport_label", reader),
            contestant1,
            contestant2,
            sportId ?: throw JsonErrors.missingProperty("sportId", "sport_id", reader),
            competitionLabel ?: throw JsonErrors.missingProperty("competitionLabel", "competition_label", reader),
            competitionId,
            isMbbEligible,
            isBoostedOdd ?: throw JsonErrors.missingProperty("isBoostedOdd", "is_boosted_odd", reader),
            scoreboard,
            matchDate,
            hasLiveStreaming,
            comboSelections,
            isOutright,
            contestants,
            supersub,
            sportCode,
            bitmask,
            null
        )
    }

    /**
     * Throws on a null value instead of writing JSON null, and toJson inherits this through
     * delegation. Keys are written in the same order as the options list.
     */
    fun toJsonValue(writer: JsonWriter, value: DorroTiaDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Each name is followed by its value, and whether a null value keeps its name in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("odds")
        oddsAdapter.toJson(writer, value.odds)
        writer.name("result")
        stringAdapter.toJson(writer, value.result)
        writer.name("selection_label")
        stringAdapter.toJson(writer, value.selectionLabel)
        writer.name("winning_selection_label")
        stringAdapter.toJson(writer, value.winningSelectionLabel)
        writer.name("market_label")
        stringAdapter.toJson(writer, value.marketLabel)
        writer.name("market_id")
        stringAdapter.toJson(writer, value.marketId)
        writer.name("match_label")
        nonNullStringAdapter.toJson(writer, value.matchLabel)
        writer.name("match_id")
        idAdapter.toJson(writer, value.matchId)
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
        competitionIdAdapter.toJson(writer, value.competitionId)
        writer.name("is_mbb_eligible")
        booleanAdapter.toJson(writer, value.isMbbEligible)
        writer.name("is_boosted_odd")
        booleanPrimitiveAdapter.toJson(writer, value.isBoostedOdd)
        writer.name("scoreboard")
        scoreboardAdapter.toJson(writer, value.scoreboard)
        // The JSON key match_date_utc differs from the property matchDate, so renaming it means
        // changing both this name and the options entry.
        writer.name("match_date_utc")
        matchDateAdapter.toJson(writer, value.matchDate)
        writer.name("has_live_streaming")
        booleanAdapter.toJson(writer, value.hasLiveStreaming)
        // combo_selection_details maps to comboSelections, so it must be kept in step with the
        // options entry in the same way.
        writer.name("combo_selection_details")
        comboSelectionsAdapter.toJson(writer, value.comboSelections)
        writer.name("is_outright")
        booleanAdapter.toJson(writer, value.isOutright)
        writer.name("contestants")
        contestantsAdapter.toJson(writer, value.contestants)
        writer.name("supersub")
        supersubAdapter.toJson(writer, value.supersub)
        writer.name("sport_code")
        stringAdapter.toJson(writer, value.sportCode)
        writer.endObject()
    }

    /**
     * Delegates to toJsonValue, so the null check there also applies here.
     */
    override fun toJson(writer: JsonWriter, value: DorroTiaDto?) {
        toJsonValue(writer, value)
    }
}
