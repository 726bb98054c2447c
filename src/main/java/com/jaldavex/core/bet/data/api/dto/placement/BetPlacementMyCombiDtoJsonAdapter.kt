/*
 * Converts BetPlacementMyCombiDto to and from JSON with Moshi. Reading fills three nullable locals
 * by key index and then requires all three, so there is no mask or reflective path. Writing emits
 * the three keys in declaration order.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

/**
 * ```kotlin
 * // GENERATED CODE - DO NOT MODIFY MANUALLY
 * ```
 */
public class BetPlacementMyCombiDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetPlacementMyCombiDto>() {
    /**
     * Key order drives the when branches in fromJson: 0 is odds, 1 is matchId and 2 is
     * selectionIds.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("odds", "matchId",
            "selectionIds")

    private val oddsAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "odds")

    private val matchIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "matchId")

    /**
     * The element type must be the boxed Long, because a List holds objects and not primitive
     * longs.
     */
    private val selectionIdsAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Long::class.javaObjectType), emptySet(), "selectionIds")

    /**
     * The capacity of 44 is the exact output length: 21 prefix characters, 22 for the class name
     * and 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BetPlacementMyCombiDto").append(')')
    }

    /**
     * Each field can fail in two ways: an explicit JSON null throws while its key is read, and an
     * absent key throws after endObject. Unknown keys are skipped together with their values.
     */
    public override fun fromJson(reader: JsonReader): BetPlacementMyCombiDto {
        var odds: Double? = null
        var matchId: Long? = null
        var selectionIds: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> odds = oddsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("odds", "odds",
                        reader)
                1 -> matchId = matchIdAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("matchId",
                        "matchId", reader)
                2 -> selectionIds = selectionIdsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "selectionIds", "selectionIds", reader)
            }
        }
        reader.endObject()
        // Duplicate keys are not rejected; a later occurrence overwrites the earlier value before
        // this construction.
        return BetPlacementMyCombiDto(
                odds = odds ?: throw JsonErrors.missingProperty("odds", "odds", reader),
                matchId = matchId ?: throw JsonErrors.missingProperty("matchId", "matchId", reader),
                selectionIds = selectionIds ?: throw JsonErrors.missingProperty("selectionIds",
                "selectionIds", reader)
        )
    }

    /**
     * A null value fails here instead of being written as JSON null; a caller that needs null
     * output must wrap the adapter with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: BetPlacementMyCombiDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("odds")
        oddsAdapter.toJson(writer, value_.odds)
        writer.name("matchId")
        matchIdAdapter.toJson(writer, value_.matchId)
        writer.name("selectionIds")
        selectionIdsAdapter.toJson(writer, value_.selectionIds)
        writer.endObject()
    }
}
