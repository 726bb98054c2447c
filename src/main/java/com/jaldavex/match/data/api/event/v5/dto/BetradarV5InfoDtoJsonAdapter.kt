/*
 * Converts BetradarV5InfoDto to and from a JSON object through Moshi. fromJson matches each key
 * against the options table, reads its value into a local with the adapter for that field's type,
 * and builds the DTO only after endObject, so required fields are checked once the whole object is
 * read. toJson writes all five keys in a fixed order with the same adapters, which are fetched
 * from Moshi once at construction.
 */
package com.jaldavex.match.data.api.event.v5.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class BetradarV5InfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetradarV5InfoDto>() {
    /**
     * selectName returns indices 0 to 4 in this order, so the when branches in fromJson must
     * change together with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "betradar_sport_id",
            "match_tracker_eligibility", "event_type",
            "basketball_box_score_eligibility")

    /**
     * Primitive class types serve the non-null fields and boxed types the nullable ones; the last
     * argument is the property name Moshi uses in its error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "id")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "betradarSportId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "matchTrackerEligibility")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "eventType")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "basketballBoxScoreEligibility")

    /**
     * Each field starts as null so that absence can be detected after the loop; if a key appears
     * twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader): BetradarV5InfoDto {
        var id: Long? = null
        var betradarSportId: Int? = null
        var matchTrackerEligibility: Boolean? = null
        var eventType: String? = null
        var basketballBoxScoreEligibility: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // A JSON null for id fails at once with the reader's path, instead of being
                    // treated like a missing key.
                    if (id == null) {
                        throw JsonErrors.unexpectedNull("id", "id", reader)
                    }
                }

                // Nullable fields stay null both for an explicit JSON null and when the key never
                // appears.
                1 -> {
                    betradarSportId = integerAdapter.fromJson(reader)
                }

                2 -> {
                    matchTrackerEligibility = booleanAdapter.fromJson(reader)
                    if (matchTrackerEligibility == null) {
                        throw JsonErrors.unexpectedNull("matchTrackerEligibility",
                                "match_tracker_eligibility", reader)
                    }
                }

                3 -> {
                    eventType = stringAdapter.fromJson(reader)
                }

                4 -> {
                    basketballBoxScoreEligibility = nullableBooleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field still null here was never present, so missingProperty is thrown;
        // nullable fields pass through as read.
        return BetradarV5InfoDto(
                id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
                betradarSportId = betradarSportId,
                matchTrackerEligibility = matchTrackerEligibility ?: throw JsonErrors.missingProperty("matchTrackerEligibility",
                "match_tracker_eligibility", reader),
            eventType = eventType,
      basketballBoxScoreEligibility = basketballBoxScoreEligibility
    )
    }

    override fun toJson(writer: JsonWriter, value_: BetradarV5InfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written every time; for a nullable field holding null, the name and
        // value are emitted only if the writer serializes nulls.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)

        writer.name("betradar_sport_id")
        integerAdapter.toJson(writer, value_.betradarSportId)


        writer.name("match_tracker_eligibility")
        booleanAdapter.toJson(writer, value_.matchTrackerEligibility)


        writer.name("event_type")
        stringAdapter.toJson(writer, value_.eventType)


        writer.name("basketball_box_score_eligibility")
        nullableBooleanAdapter.toJson(writer, value_.basketballBoxScoreEligibility)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 is the exact length: 21 characters of prefix, 17 of class name and one
        // closing parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("BetradarV5InfoDto").append(')')
        }
    }
}
