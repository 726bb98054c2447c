/*
 * Converts SportRoxReofferDorroTiaDto to and from JSON objects with Moshi. Reading walks the
 * object once, matches each key against a prebuilt options list and hands the value to a nullable
 * adapter for its type. Writing emits the four keys in a fixed order. A missing key and a JSON
 * null both leave the field null, and unknown keys are skipped.
 */
package com.jaldavex.feature.galsavex.ui.analytics.rox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SportRoxReofferDorroTiaDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SportRoxReofferDorroTiaDto>() {
    /**
     * The indexes 0 to 3 here must line up with the when branches in fromJson. Reordering these
     * names without the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("odds", "old_odds", "event_id",
      "sport_id")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "odds")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "eventId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sportId")

    public override fun fromJson(reader: JsonReader): SportRoxReofferDorroTiaDto {
        reader.beginObject()
        var odds: Double? = null
        var oldOdds: Double? = null
        var eventId: Long? = null
        var sportId: String? = null
        // If a key appears twice, it is read twice and the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> odds = nullableDoubleAdapter.fromJson(reader)
                1 -> oldOdds = nullableDoubleAdapter.fromJson(reader)
                2 -> eventId = nullableLongAdapter.fromJson(reader)
                3 -> sportId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SportRoxReofferDorroTiaDto(
            odds = odds,
            oldOdds = oldOdds,
            eventId = eventId,
            sportId = sportId,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SportRoxReofferDorroTiaDto?): Unit {
        // A null DTO throws here instead of being written as JSON null; callers that need null
        // support wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("odds")
        nullableDoubleAdapter.toJson(writer, value_.odds)
        writer.name("old_odds")
        nullableDoubleAdapter.toJson(writer, value_.oldOdds)
        writer.name("event_id")
        nullableLongAdapter.toJson(writer, value_.eventId)
        writer.name("sport_id")
        nullableStringAdapter.toJson(writer, value_.sportId)
        writer.endObject()
    }

    /**
     * The 52 only presizes the builder.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("SportRoxReofferDorroTiaDto").append(')')
    }
}
