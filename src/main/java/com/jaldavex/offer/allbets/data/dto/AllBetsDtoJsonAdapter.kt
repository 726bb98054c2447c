/*
 * Reads and writes AllBetsDto as a JSON object with a single events key, and hands the list itself
 * to a Moshi adapter for List<EventDto> that is built once per adapter instance. fromJson walks
 * the object's names, keeps events and skips any other key with its value. toJson always writes
 * the events name and then delegates the value to the same list adapter.
 */
package com.jaldavex.offer.allbets.data.dto

import com.jaldavex.match.data.api.event.v5.dto.EventDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AllBetsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AllBetsDto>() {

    /**
     * Index 0 of these options is the events key, and the when in fromJson relies on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val eventsAdapter: JsonAdapter<List<EventDto>?>
            = moshi.adapter<List<EventDto>?>(Types.newParameterizedType(List::class.java,
            com.jaldavex.match.data.api.event.v5.dto.EventDto::class.java), emptySet(),
            "events")

    override fun fromJson(reader: JsonReader): AllBetsDto {
        var events: List<EventDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If events appears more than once, the last value wins; if it never appears,
                // events stays null in the result.
                0 -> events = eventsAdapter.fromJson(reader)
                -1 -> {
                      // Unknown name, skip it.
                     reader.skipName()
                     reader.skipValue()
                 }
            }
        }
        reader.endObject()
        return AllBetsDto(
            events = events)
    }

    override fun toJson(writer: JsonWriter, value_: AllBetsDto?) {
        if (value_ == null) {
            // A null DTO is rejected here rather than written as JSON null; only the events field
            // inside it may be null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        eventsAdapter.toJson(writer, value_.events)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AllBetsDto").append(')')
    }
}
