/*
 * Converts LeaderboardDetailsDto to and from JSON without reflection, delegating status and
 * display to their own Moshi adapters. fromJson reads the object once, storing each value by
 * options index in a nullable local. After endObject it requires all five: an explicit null fails
 * inside the loop, and an absent key fails when the DTO is built. toJson writes the five keys in
 * the same order as options.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import leaderboard.LeaderboardStatusDto

@Suppress("RedundantNullableReturnType")
internal class LeaderboardDetailsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeaderboardDetailsDto>() {

    /**
     * The positions here are the branch numbers in fromJson, from 0 for identifier to 4 for
     * display. Reordering them without changing the branches would put values into the wrong
     * fields.
     */
    private val options: Options = Options.of(
        "identifier",
        "status",
        "start_date",
        "end_date",
        "display"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "identifier"
    )
    private val statusAdapter: JsonAdapter<LeaderboardStatusDto> = moshi.adapter(
        LeaderboardStatusDto::class.java,
        emptySet(),
        "status"
    )
    /**
     * Shared by start_date and end_date. Long::class.java is the primitive long type, unlike the
     * boxed javaObjectType used for the nullable Int fields in the other adapters.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "startDate"
    )
    private val displayAdapter: JsonAdapter<LeaderboardDisplayDto> = moshi.adapter(
        LeaderboardDisplayDto::class.java,
        emptySet(),
        "display"
    )

    override fun fromJson(reader: JsonReader): LeaderboardDetailsDto {
        reader.beginObject()
        var identifier: String? = null
        var status: LeaderboardStatusDto? = null
        var startDate: Long? = null
        var endDate: Long? = null
        var display: LeaderboardDisplayDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value throws unexpectedNull naming both the property and the JSON
                    // key, for example startDate and start_date.
                    identifier = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                }
                1 -> {
                    status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }
                2 -> {
                    startDate = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startDate", "start_date", reader)
                }
                3 -> {
                    endDate = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endDate", "end_date", reader)
                }
                4 -> {
                    display = displayAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("display", "display", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order, so if several keys are missing only the first is
        // reported. For example, an object lacking both identifier and end_date fails on
        // identifier.
        return LeaderboardDetailsDto(
            identifier = identifier
                ?: throw Util.missingProperty("identifier", "identifier", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "end_date", reader),
            display = display ?: throw Util.missingProperty("display", "display", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LeaderboardDetailsDto?
    ) {
        // A null DTO is rejected outright; callers writing null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("start_date")
        longAdapter.toJson(writer, value_.startDate)
        writer.name("end_date")
        longAdapter.toJson(writer, value_.endDate)
        writer.name("display")
        displayAdapter.toJson(writer, value_.display)
        writer.endObject()
    }

    /**
     * The capacity of 43 equals 21 prefix characters, plus 21 for the class name, plus 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LeaderboardDetailsDto").append(')')
    }
}
