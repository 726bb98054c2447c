/*
 * Converts betting selection JSON objects to BetEditionSelectionResponseDto and back using Moshi's
 * streaming reader and writer. Fifteen JSON names are matched by position in one options table.
 * Each value is passed to a per-type delegate adapter that is fetched once from the Moshi instance
 * at construction. Reading collects values into local nullables and builds the DTO only after the
 * object closes, so required fields are checked at the end. Writing emits every field in one fixed
 * order under the same names.
 */
package com.jaldavex.core.bet.data.api.dto.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.util.Date

internal class BetEditionSelectionResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetEditionSelectionResponseDto>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the when branches in fromJson. "market_id" is the only snake_case name, and it maps to
     * the marketId property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "selectionLabel", "comboSelectionDetails",
            "market_id", "marketLabel", "matchLabel", "sportId", "competitionLabel", "isLive", "contestant1", "contestant2",
            "matchDate", "odds", "matchId", "result")

    /**
     * This delegate is used only for id, which is required. The ?: checks in fromJson turn a JSON
     * null into an error instead of passing it on.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Although requested for selectionLabel, this one delegate serves every optional String field:
     * selectionLabel, marketId, marketLabel, matchLabel, competitionLabel, contestant1,
     * contestant2, matchId and result.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "selectionLabel")

    private val comboSelectionDetailsAdapter: JsonAdapter<List<ComboSelectionDetailsDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ComboSelectionDetailsDto::class.java),
            emptySet(), "comboSelectionDetails")

    private val sportIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "sportId")

    private val isLiveAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isLive")

    /**
     * Moshi has no built-in Date support, so the Moshi passed in must already have a Date adapter
     * registered, or this lookup fails when the adapter is built.
     */
    private val matchDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "matchDate")

    private val oddsAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "odds")

    /**
     * Returns a fixed label naming the DTO type. The capacity 52 equals the label's length: 21
     * characters of prefix, 30 of type name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("BetEditionSelectionResponseDto").append(')')
    }

    /**
     * Reads one JSON object. A repeated key overwrites the earlier value, so the last occurrence
     * wins. Example: {"id":"s1","sportId":1,"isLive":false,"odds":1.85} builds a DTO whose other
     * eleven fields are null.
     */
    override fun fromJson(reader: JsonReader): BetEditionSelectionResponseDto {
        var id: String? = null
        var selectionLabel: String? = null
        var comboSelectionDetails: List<ComboSelectionDetailsDto>? = null
        var marketId: String? = null
        var marketLabel: String? = null
        var matchLabel: String? = null
        var sportId: Int? = null
        var competitionLabel: String? = null
        var isLive: Boolean? = null
        var contestant1: String? = null
        var contestant2: String? = null
        var matchDate: Date? = null
        var odds: Double? = null
        var matchId: String? = null
        var result: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A required field that is present but null fails here with unexpectedNull, which
                // names the field and the reader's path. The same applies to sportId, isLive and
                // odds below.
                0 -> id = this.idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> selectionLabel = this.stringAdapter.fromJson(reader)
                2 -> comboSelectionDetails = this.comboSelectionDetailsAdapter.fromJson(reader)
                3 -> marketId = this.stringAdapter.fromJson(reader)
                4 -> marketLabel = this.stringAdapter.fromJson(reader)
                5 -> matchLabel = this.stringAdapter.fromJson(reader)
                6 -> sportId = this.sportIdAdapter.fromJson(reader) ?: throw unexpectedNull("sportId",
                "sportId", reader)
                7 -> competitionLabel = this.stringAdapter.fromJson(reader)
                8 -> isLive = this.isLiveAdapter.fromJson(reader) ?: throw unexpectedNull("isLive",
                "isLive", reader)
                9 -> contestant1 = this.stringAdapter.fromJson(reader)
                10 -> contestant2 = this.stringAdapter.fromJson(reader)
                11 -> matchDate = this.matchDateAdapter.fromJson(reader)
                12 -> odds = this.oddsAdapter.fromJson(reader) ?: throw unexpectedNull("odds",
                "odds", reader)
                13 -> matchId = this.stringAdapter.fromJson(reader)
                14 -> result = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject, so a key that never appeared surfaces
        // as missingProperty. For example, an object without odds throws here even if every other
        // field is valid.
        return BetEditionSelectionResponseDto(
                id = id ?: throw missingProperty("id", "id", reader),
                selectionLabel = selectionLabel,
                comboSelectionDetails = comboSelectionDetails,
                marketId = marketId,
                marketLabel = marketLabel,
                matchLabel = matchLabel,
                sportId = sportId ?: throw missingProperty("sportId", "sportId", reader),
                competitionLabel = competitionLabel,
                isLive = isLive ?: throw missingProperty("isLive", "isLive", reader),
                contestant1 = contestant1,
                contestant2 = contestant2,
                matchDate = matchDate,
                odds = odds ?: throw missingProperty("odds", "odds", reader),
                matchId = matchId,
                result = result
        )
    }

    /**
     * Writes all fifteen names in the same order as options and uses "market_id", so the output
     * reads back through fromJson. A null DTO is rejected. Whether null fields appear in the
     * output is left to the writer's null settings.
     */
    override fun toJson(writer: JsonWriter, value: BetEditionSelectionResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("selectionLabel")
        this.stringAdapter.toJson(writer, value.selectionLabel)
        writer.name("comboSelectionDetails")
        this.comboSelectionDetailsAdapter.toJson(writer, value.comboSelectionDetails)
        writer.name("market_id")
        this.stringAdapter.toJson(writer, value.marketId)
        writer.name("marketLabel")
        this.stringAdapter.toJson(writer, value.marketLabel)
        writer.name("matchLabel")
        this.stringAdapter.toJson(writer, value.matchLabel)
        writer.name("sportId")
        this.sportIdAdapter.toJson(writer, value.sportId)
        writer.name("competitionLabel")
        this.stringAdapter.toJson(writer, value.competitionLabel)
        writer.name("isLive")
        this.isLiveAdapter.toJson(writer, value.isLive)
        writer.name("contestant1")
        this.stringAdapter.toJson(writer, value.contestant1)
        writer.name("contestant2")
        this.stringAdapter.toJson(writer, value.contestant2)
        writer.name("matchDate")
        this.matchDateAdapter.toJson(writer, value.matchDate)
        writer.name("odds")
        this.oddsAdapter.toJson(writer, value.odds)
        writer.name("matchId")
        this.stringAdapter.toJson(writer, value.matchId)
        writer.name("result")
        this.stringAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
