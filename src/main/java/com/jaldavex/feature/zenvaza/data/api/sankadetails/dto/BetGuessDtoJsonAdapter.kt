/*
 * Converts BetGuessDto to and from a JSON object, sending each field through an adapter obtained
 * from the Moshi instance at construction. fromJson gathers fields into nullable locals while it
 * scans keys, then builds the object after the closing brace. The four required fields fail on an
 * explicit JSON null as they are read, and fail again at the end if their key never appeared.
 * Optional fields stay null when absent. toJson visits the seven keys in a fixed order.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import app.zenvaza.dto.BetGuessStatusDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonErrors

class BetGuessDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BetGuessDto>() {

    /**
     * selectName returns these positions, so reordering the names without reordering the when
     * branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("player_name", "status",
            "bet_id", "selection_id", "time_range", "reward_details", "winning_time_ranges")

    /**
     * One String adapter serves both player_name and bet_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "playerName")

    private val statusAdapter: JsonAdapter<BetGuessStatusDto> =
        moshi.adapter(BetGuessStatusDto::class.java, emptySet(), "status")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "selectionId")

    private val timeRangeAdapter: JsonAdapter<TimeRangeDto?> =
        moshi.adapter(TimeRangeDto::class.java, emptySet(), "timeRange")

    private val rewardDetailsAdapter: JsonAdapter<RewardDetailsDto?> =
        moshi.adapter(RewardDetailsDto::class.java, emptySet(), "rewardDetails")

    /**
     * Built from a parameterized List type, so each element is read through the TimeRangeDto
     * adapter.
     */
    private val winningTimeRangesAdapter: JsonAdapter<List<TimeRangeDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TimeRangeDto::class.java),
            emptySet(), "winningTimeRanges")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("DorveLixDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BetGuessDto {
        var playerName: String? = null
        var status: BetGuessStatusDto? = null
        var betId: String? = null
        var selectionId: Long? = null
        var timeRange: TimeRangeDto? = null
        var rewardDetails: RewardDetailsDto? = null
        var winningTimeRanges: List<TimeRangeDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key fails here with both the Kotlin and JSON
                // names; for example, "player_name": null reports playerName.
                0 -> playerName = stringAdapter.fromJson(reader) ?: throw
                        JsonErrors.unexpectedNull("playerName", "player_name", reader)
                1 -> status = statusAdapter.fromJson(reader) ?: throw
                        JsonErrors.unexpectedNull("status", "status", reader)
                2 -> betId = stringAdapter.fromJson(reader) ?: throw
                        JsonErrors.unexpectedNull("betId", "bet_id", reader)
                // selection_id is read through the Long adapter, and a null value fails the same
                // way as the string fields.
                3 -> selectionId = longAdapter.fromJson(reader) ?: throw
                        JsonErrors.unexpectedNull("selectionId", "selection_id", reader)
                // Optional fields have no null check, so a missing key simply leaves them null.
                4 -> timeRange = timeRangeAdapter.fromJson(reader)
                5 -> rewardDetails = rewardDetailsAdapter.fromJson(reader)
                6 -> winningTimeRanges = winningTimeRangesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // After the object closes, a required field that is still null means its key never
        // appeared, so missingProperty is thrown; for example, a guess without bet_id fails here.
        reader.endObject()
        return BetGuessDto(
            playerName = playerName ?: throw
                    JsonErrors.missingProperty("playerName", "player_name", reader),
            status = status ?: throw
                    JsonErrors.missingProperty("status", "status", reader),
            betId = betId ?: throw
                    JsonErrors.missingProperty("betId", "bet_id", reader),
            selectionId = selectionId ?: throw
                    JsonErrors.missingProperty("selectionId", "selection_id", reader),
            timeRange = timeRange,
            rewardDetails = rewardDetails,
            winningTimeRanges = winningTimeRanges,
        )
    }

    /**
     * Throws for a null top-level value, so callers that need null support must wrap this adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: BetGuessDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("player_name")
        stringAdapter.toJson(writer, value_.playerName)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("bet_id")
        stringAdapter.toJson(writer, value_.betId)
        writer.name("selection_id")
        longAdapter.toJson(writer, value_.selectionId)
        // Optional values are passed to their adapters even when null; whether a null then appears
        // in the output depends on the writer's settings.
        writer.name("time_range")
        timeRangeAdapter.toJson(writer, value_.timeRange)
        writer.name("reward_details")
        rewardDetailsAdapter.toJson(writer, value_.rewardDetails)
        writer.name("winning_time_ranges")
        winningTimeRangesAdapter.toJson(writer, value_.winningTimeRanges)
        writer.endObject()
    }
}
