/*
 * Converts BetPlacementMyCombiResponseDto to and from a JSON object, with one delegate adapter per
 * property built from the given Moshi instance when the adapter is constructed. fromJson reads the
 * object's keys in any order, routes each value by its index in the options table into a nullable
 * local, and skips keys it does not know. After the object closes, each local is checked and the
 * DTO is built. toJson writes the same four keys back in a fixed order.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Maps the JSON key dorroTiaErrorCode to the property errorCode. All four keys are required.
 */
class BetPlacementMyCombiResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BetPlacementMyCombiResponseDto>() {
    /**
     * The key order fixes the indices matched in fromJson: 0 odds, 1 matchId, 2
     * dorroTiaErrorCode, 3 selectionIds.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("odds", "matchId", "dorroTiaErrorCode", "selectionIds")

    /**
     * The third argument is the field name Moshi uses in its error messages, not the JSON key.
     */
    private val oddsAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "odds")

    private val matchIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "matchId")

    /**
     * The field name given here is the property name errorCode, so Moshi's messages from this
     * delegate name the property rather than the JSON key.
     */
    private val errorCodeAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "errorCode")

    /**
     * The element type is the boxed Long, because a parameterized type argument cannot be a
     * primitive.
     */
    private val selectionIdsAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Long::class.javaObjectType
            ), emptySet(), "selectionIds"
        )

    override fun fromJson(reader: JsonReader): BetPlacementMyCombiResponseDto {
        // A local that is still null after the loop means its key never appeared, and that is
        // reported as a missing property.
        var odds: Double? = null
        var matchId: Long? = null
        var errorCode: Int? = null
        var selectionIds: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not in that table.
            when (reader.selectName(options)) {
                // If the delegate returns null for a key that is present, the read fails with
                // unexpectedNull, which is a different error from an absent key.
                0 -> odds = oddsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("odds", "odds", reader)
                1 -> matchId = matchIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("matchId", "matchId", reader)
                2 -> errorCode = errorCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorCode", "dorroTiaErrorCode", reader)
                3 -> selectionIds = selectionIdsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("selectionIds", "selectionIds", reader)
                -1 -> {
                    // An unknown key needs both its name and its value consumed, so that the
                    // reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value wins, because each later read overwrites the
        // local.
        return BetPlacementMyCombiResponseDto(
            odds = odds ?: throw Util.missingProperty("odds", "odds", reader),
            matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
            errorCode = errorCode ?: throw Util.missingProperty(
                "errorCode",
                "dorroTiaErrorCode",
                reader
            ),
            selectionIds = selectionIds ?: throw Util.missingProperty(
                "selectionIds",
                "selectionIds",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: BetPlacementMyCombiResponseDto?) {
        if (value == null) {
            // Only non-null values can be written; callers must wrap the adapter with nullSafe()
            // to allow null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("odds")
        oddsAdapter.toJson(writer, value.odds)
        writer.name("matchId")
        matchIdAdapter.toJson(writer, value.matchId)
        writer.name("dorroTiaErrorCode")
        errorCodeAdapter.toJson(writer, value.errorCode)
        writer.name("selectionIds")
        selectionIdsAdapter.toJson(writer, value.selectionIds)
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(BetPlacementMyCombiResponseDto); the 52 only sets the
     * builder's starting capacity.
     */
    override fun toString(): String =
        StringBuilder(52)
            .append("GeneratedJsonAdapter(").append("BetPlacementMyCombiResponseDto")
            .append(')').toString()
}
