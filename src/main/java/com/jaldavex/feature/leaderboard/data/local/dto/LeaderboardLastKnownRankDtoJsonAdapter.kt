/*
 * Converts LeaderboardLastKnownRankDto to and from a JSON object for Moshi. Reading matches each
 * key against a fixed options table, decodes the value with one of three delegate adapters into a
 * nullable local, and builds the DTO only after the object closes. Keys may come in any order and
 * unknown keys are skipped. A JSON null or an absent key for any field throws. Writing emits all
 * five keys in a fixed order.
 */
package com.jaldavex.feature.leaderboard.data.local.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION")
class LeaderboardLastKnownRankDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaderboardLastKnownRankDto>() {
    /**
     * The key order here fixes the indexes selectName returns, so the when branches in fromJson
     * must match it: identifier is 0 and expired_time is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "is_up_arrow_visible",
        "position", "is_down_arrow_visible", "expired_time")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "identifier")

    /**
     * Both arrow flags share this adapter, just as position and expired_time share longAdapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isUpArrowVisible")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "position")

    override fun fromJson(reader: JsonReader): LeaderboardLastKnownRankDto {
        var identifier: String? = null
        var isUpArrowVisible: Boolean? = null
        var position: Long? = null
        var isDownArrowVisible: Boolean? = null
        var expiredTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins.
            when (reader.selectName(this.options)) {
                // A literal JSON null is rejected here at its key, rather than being reported
                // later as a missing property.
                0 -> identifier = this.stringAdapter.fromJson(reader) ?: throw
                        JsonErrors.unexpectedNull("identifier", "identifier", reader)
                1 -> isUpArrowVisible = this.booleanAdapter.fromJson(reader) ?: throw
                        JsonErrors.unexpectedNull("isUpArrowVisible",
                            "is_up_arrow_visible", reader)
                2 -> position = this.longAdapter.fromJson(reader) ?: throw
                        JsonErrors.unexpectedNull("position", "position", reader)
                3 -> isDownArrowVisible = this.booleanAdapter.fromJson(reader) ?: throw
                        JsonErrors.unexpectedNull("isDownArrowVisible",
                            "is_down_arrow_visible", reader)
                4 -> expiredTime = this.longAdapter.fromJson(reader) ?: throw
                        JsonErrors.unexpectedNull("expiredTime", "expired_time",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue is needed as well, so the reader stands at the next key again.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field still null here never appeared in the object, so construction throws, naming
        // both its Kotlin and JSON names. For example, an object lacking only expired_time fails
        // on that field.
        return LeaderboardLastKnownRankDto(
            identifier = identifier ?: throw JsonErrors.missingProperty("identifier",
                "identifier", reader),
            isUpArrowVisible = isUpArrowVisible ?: throw
                    JsonErrors.missingProperty("isUpArrowVisible",
                        "is_up_arrow_visible", reader),
            position = position ?: throw JsonErrors.missingProperty("position",
                "position", reader),
            isDownArrowVisible = isDownArrowVisible ?: throw
                    JsonErrors.missingProperty("isDownArrowVisible",
                        "is_down_arrow_visible", reader),
            expiredTime = expiredTime ?: throw JsonErrors.missingProperty("expiredTime",
                "expired_time", reader)
        )
    }

    /**
     * Null is refused rather than written, so nullable values need a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: LeaderboardLastKnownRankDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        this.stringAdapter.toJson(writer, value.identifier)
        writer.name("is_up_arrow_visible")
        this.booleanAdapter.toJson(writer, value.isUpArrowVisible)
        writer.name("position")
        this.longAdapter.toJson(writer, value.position)
        writer.name("is_down_arrow_visible")
        this.booleanAdapter.toJson(writer, value.isDownArrowVisible)
        writer.name("expired_time")
        this.longAdapter.toJson(writer, value.expiredTime)
        writer.endObject()
    }

    /**
     * The capacity 49 is the exact result length: 21 characters for the prefix with its
     * parenthesis, 27 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("LeaderboardLastKnownRankDto").append(')') }
}
