/*
 * Reads and writes MissionEligibilityMarketSelectionDto as a JSON object with two required keys,
 * id and is_live. fromJson matches names against a fixed Options list, reads each value with a
 * primitive adapter from Moshi and skips unknown keys. Because neither parameter has a default, it
 * builds the object directly with no mask. toJson writes both keys in the same order.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class MissionEligibilityMarketSelectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissionEligibilityMarketSelectionDto>() {

    /**
     * selectName returns the position of a name in this list, so 0 means id and 1 means is_live.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "is_live",
    )

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "id",
    )

    private val isLiveAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isLive",
    )

    /**
     * 58 is the exact length of the result: 21 characters for the prefix, 36 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(58) {
            append("GeneratedJsonAdapter(")
                .append("MissionEligibilityMarketSelectionDto")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): MissionEligibilityMarketSelectionDto {
        // These boxed nulls mean "not seen yet". A JSON null throws unexpectedNull at once. A key
        // that is still null after the loop throws missingProperty when the constructor arguments
        // are evaluated.
        var id: Long? = null
        var isLive: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) throw JsonErrors.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    isLive = isLiveAdapter.fromJson(reader)
                    if (isLive == null) throw JsonErrors.unexpectedNull("isLive", "is_live", reader)
                }
                -1 -> {
                    // Unknown keys and their values are consumed and ignored, so the loop can
                    // continue at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MissionEligibilityMarketSelectionDto(
            id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
            isLive = isLive ?: throw JsonErrors.missingProperty("isLive", "is_live", reader),
        )
    }

    /**
     * A null object throws here; wrap the adapter with nullSafe() to allow null.
     */
    override fun toJson(writer: JsonWriter, value_: MissionEligibilityMarketSelectionDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("is_live")
        isLiveAdapter.toJson(writer, value_.isLive)
        writer.endObject()
    }
}
