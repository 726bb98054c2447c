/*
 * Converts between JSON objects and BoostedOddsDto.MatchDto using Moshi, mapping fourteen
 * snake_case JSON keys to the DTO's properties. fromJson walks the object once, matches each key
 * against a fixed options table and decodes its value with one of five delegate adapters, keeping
 * each result in a nullable local. Only after the object is closed does it build the DTO,
 * rejecting any field that never appeared. toJson writes the same fourteen keys in the same order
 * through the same delegates, so one instance serves both directions.
 */
package com.jaldavex.feature.peltarix.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.util.Date

class BoostedOddsDto_MatchDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoostedOddsDto.MatchDto>() {
    /**
     * The position of each key here is the index that selectName returns, and the when branches in
     * fromJson depend on it; reordering or inserting a key without renumbering those branches
     * would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selection_id", "sport_id",
        "competition_id", "match_id", "boosted_odds_title", "market_name", "selection_name",
        "match_name", "match_date_utc", "previous_odds", "odds", "is_outright", "is_live",
        "max_stake")

    /**
     * Each delegate adapter is shared by every property of its type, for example longAdapter by
     * selection_id, competition_id and match_id, even though the name passed here mentions only
     * one of them.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "selectionId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "sportId")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter<Date>(Date::class.java, emptySet(), "matchDate")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(Double::class.javaPrimitiveType, emptySet(), "previousOdds")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
        emptySet(), "isOutright")

    /**
     * The text is built with an initial capacity of 45 characters and holds the literal DTO label
     * shown, not a name read from the class.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PeltaRixDto.MatchDto").append(')')
    }

    /**
     * Keys may arrive in any order; if a key is repeated, the later value overwrites the earlier
     * one because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): BoostedOddsDto.MatchDto {
        // Every local starts as null so that, after the loop, a null still remaining means that
        // key never appeared in the input.
        var selectionId: Long? = null
        var sportId: String? = null
        var competitionId: Long? = null
        var matchId: Long? = null
        var title: String? = null
        var marketName: String? = null
        var selectionName: String? = null
        var matchName: String? = null
        var matchDate: Date? = null
        var previousOdds: Double? = null
        var boostedOdds: Double? = null
        var isOutright: Boolean? = null
        var isLive: Boolean? = null
        var maxStake: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key fails at once with unexpectedNull. For
                // example, "is_live": null throws here, while leaving is_live out entirely fails
                // only later with missingProperty.
                0 -> selectionId = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("selectionId",
                    "selection_id", reader)

                1 -> sportId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("sportId",
                    "sport_id", reader)

                2 -> competitionId = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("competitionId",
                    "competition_id", reader)

                3 -> matchId = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("matchId",
                    "match_id", reader)

                4 -> title = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("title",
                    "boosted_odds_title", reader)

                5 -> marketName = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("marketName",
                    "market_name", reader)

                6 -> selectionName = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("selectionName",
                    "selection_name", reader)

                7 -> matchName = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("matchName",
                    "match_name", reader)

                8 -> matchDate = dateAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("matchDate",
                    "match_date_utc", reader)

                9 -> previousOdds = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("previousOdds",
                    "previous_odds", reader)

                10 -> boostedOdds = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("peltaRix",
                    "odds", reader)

                11 -> isOutright = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isOutright",
                    "is_outright", reader)

                12 -> isLive = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isLive",
                    "is_live", reader)

                13 -> maxStake = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("maxStake",
                    "max_stake", reader)

                -1 -> {
                    // An unrecognised key and its whole value, including nested objects or arrays,
                    // are consumed and discarded, so extra fields from the server do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before the DTO is built so the reader is left after the closing brace
        // for whoever reads next.
        reader.endObject()
        // Each field still null here was absent from the JSON, so the first one checked throws
        // missingProperty and the DTO is never built from partial data. For example,
        // {"selection_id": 5} with nothing else fails on sport_id.
        return BoostedOddsDto.MatchDto( selectionId = selectionId ?: throw JsonErrors.missingProperty("selectionId",
            "selection_id", reader), sportId = sportId ?: throw JsonErrors.missingProperty("sportId", "sport_id",
            reader), competitionId = competitionId ?: throw JsonErrors.missingProperty("competitionId",
            "competition_id", reader), matchId = matchId ?: throw JsonErrors.missingProperty("matchId",
            "match_id", reader), title = title ?: throw JsonErrors.missingProperty("title",
            "boosted_odds_title", reader), marketName = marketName ?: throw JsonErrors.missingProperty("marketName",
            "market_name", reader), selectionName = selectionName ?: throw JsonErrors.missingProperty("selectionName",
            "selection_name", reader), matchName = matchName ?: throw JsonErrors.missingProperty("matchName",
            "match_name", reader), matchDate = matchDate ?: throw JsonErrors.missingProperty("matchDate",
            "match_date_utc", reader), previousOdds = previousOdds ?: throw JsonErrors.missingProperty("previousOdds",
            "previous_odds", reader), boostedOdds = boostedOdds ?: throw
            JsonErrors.missingProperty("peltaRix", "odds", reader), isOutright = isOutright ?: throw
            JsonErrors.missingProperty("isOutright", "is_outright", reader), isLive = isLive ?: throw
            JsonErrors.missingProperty("isLive", "is_live", reader), maxStake = maxStake ?: throw
            JsonErrors.missingProperty("maxStake", "max_stake", reader))
    }

    /**
     * Writes all fourteen fields unconditionally, because none of them can be null on a
     * successfully built DTO.
     */
    override fun toJson(writer: JsonWriter, value: BoostedOddsDto.MatchDto?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null; callers that need
            // nullable output must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, so output that is read back by
        // fromJson keeps the same field mapping.
        writer.beginObject()
        writer.name("selection_id")
        longAdapter.toJson(writer, value.selectionId)
        writer.name("sport_id")
        stringAdapter.toJson(writer, value.sportId)
        writer.name("competition_id")
        longAdapter.toJson(writer, value.competitionId)
        writer.name("match_id")
        longAdapter.toJson(writer, value.matchId)
        writer.name("boosted_odds_title")
        stringAdapter.toJson(writer, value.title)
        writer.name("market_name")
        stringAdapter.toJson(writer, value.marketName)
        writer.name("selection_name")
        stringAdapter.toJson(writer, value.selectionName)
        writer.name("match_name")
        stringAdapter.toJson(writer, value.matchName)
        writer.name("match_date_utc")
        dateAdapter.toJson(writer, value.matchDate)
        writer.name("previous_odds")
        doubleAdapter.toJson(writer, value.previousOdds)
        writer.name("odds")
        doubleAdapter.toJson(writer, value.boostedOdds)
        writer.name("is_outright")
        booleanAdapter.toJson(writer, value.isOutright)
        writer.name("is_live")
        booleanAdapter.toJson(writer, value.isLive)
        writer.name("max_stake")
        doubleAdapter.toJson(writer, value.maxStake)
        writer.endObject()
    }
}
