/*
 * Converts LeaderboardConditionsDto to and from JSON without reflection. fromJson collects the
 * three values by options index and builds the DTO after endObject. Because no field is required,
 * the method has no missing-property checks. toJson always writes the three keys in the same
 * order.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("RedundantNullableReturnType")
internal class LeaderboardConditionsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeaderboardConditionsDto>() {

    private val options: Options = Options.of(
        "min_odds",
        "min_stake",
        "minimum_selection_count"
    )

    /**
     * One instance serves both min_odds and min_stake, because both are Double? values.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "minimumOdds"
    )
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "minimumSelectionCount"
    )

    /**
     * Unknown keys are skipped. A duplicate key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): LeaderboardConditionsDto {
        reader.beginObject()
        var minimumOdds: Double? = null
        var minimumStake: Double? = null
        var minimumSelectionCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    minimumOdds = doubleAdapter.fromJson(reader)
                }
                1 -> {
                    minimumStake = doubleAdapter.fromJson(reader)
                }
                2 -> {
                    minimumSelectionCount = integerAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys stay null. For example, an empty object {} yields a DTO whose three fields
        // are all null, rather than an error.
        return LeaderboardConditionsDto(
            minimumOdds = minimumOdds,
            minimumStake = minimumStake,
            minimumSelectionCount = minimumSelectionCount
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LeaderboardConditionsDto?
    ) {
        // A null DTO is rejected outright; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min_odds")
        doubleAdapter.toJson(writer, value_.minimumOdds)
        writer.name("min_stake")
        doubleAdapter.toJson(writer, value_.minimumStake)
        writer.name("minimum_selection_count")
        integerAdapter.toJson(writer, value_.minimumSelectionCount)
        writer.endObject()
    }

    /**
     * The capacity of 46 equals 21 prefix characters, plus 24 for the class name, plus 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("LeaderboardConditionsDto").append(')') }
}
