/*
 * Converts EventInfoDto to and from JSON with Moshi. fromJson reads the object's keys in any order
 * into nullable locals, matching each name against the options table, and builds the DTO only
 * after the whole object is read and all three values are present. toJson writes the same three
 * keys in a fixed order. The per-type adapters are fetched from the Moshi instance once, at
 * construction, and reused on every call.
 */
package com.jaldavex.core.offer.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EventInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EventInfoDto>() {
    /**
     * The position of each name here is the index that selectName returns, so it must match the 0,
     * 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("has_live_streaming",
            "match_id", "match_name")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasLiveStreaming")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "matchId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "matchName")

    override fun fromJson(reader: JsonReader): EventInfoDto {
        var hasLiveStreaming: Boolean? = null
        var matchId: Long? = null
        var matchName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so extra keys from the server are
            // skipped instead of failing the parse.
            when (reader.selectName(options)) {
                // An explicit JSON null for a field throws at once, which is a different error
                // from the key being absent.
                0 -> hasLiveStreaming =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasLiveStreaming",
                        "has_live_streaming", reader)
                1 -> matchId = longAdapter.fromJson(reader) ?: throw unexpectedNull("matchId",
                        "match_id", reader)
                2 -> matchName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("matchName",
                        "match_name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the three keys missing from the object throws here, after the whole object has
        // been read.
        return EventInfoDto(
                hasLiveStreaming = hasLiveStreaming ?: throw missingProperty("hasLiveStreaming",
                        "has_live_streaming", reader),
                matchId = matchId ?: throw missingProperty("matchId", "match_id", reader),
                matchName = matchName ?: throw missingProperty("matchName", "match_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventInfoDto?) {
        if (value_ == null) {
            // A null value is rejected here; callers that need to write null must use the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_live_streaming")
        booleanAdapter.toJson(writer, value_.hasLiveStreaming)
        writer.name("match_id")
        longAdapter.toJson(writer, value_.matchId)
        writer.name("match_name")
        stringAdapter.toJson(writer, value_.matchName)
        writer.endObject()
    }

    /**
     * The capacity of 34 is the exact length of "GeneratedJsonAdapter(EventInfoDto)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EventInfoDto").append(')')
    }
}
