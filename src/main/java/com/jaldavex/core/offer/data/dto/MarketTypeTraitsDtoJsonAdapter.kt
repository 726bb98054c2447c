/*
 * Reads and writes a market's traits object as three optional booleans keyed isOutright,
 * isGroupMarket and isGoalScorer. fromJson collects whichever of these keys appear and skips any
 * others. Absent or null keys give null, so an empty object {} yields all three null. toJson
 * writes the three keys back in the same order.
 */
package com.jaldavex.core.offer.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarketTypeTraitsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketTypeTraitsDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("isOutright", "isGroupMarket", "isGoalScorer")

    /**
     * One boxed Boolean adapter serves all three keys, since they share a type and are all
     * optional.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOutright")

    override fun fromJson(reader: JsonReader): MarketTypeTraitsDto {
        var isOutright: Boolean? = null
        var isGroupMarket: Boolean? = null
        var isGoalScorer: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index from selectName follows the order in options: 0 is isOutright, 1 is
            // isGroupMarket, 2 is isGoalScorer, and -1 is any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> isOutright = booleanAdapter.fromJson(reader)
                1 -> isGroupMarket = booleanAdapter.fromJson(reader)
                2 -> isGoalScorer = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MarketTypeTraitsDto(
            isOutright = isOutright,
            isGroupMarket = isGroupMarket,
            isGoalScorer = isGoalScorer,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MarketTypeTraitsDto?,
    ) {
        // A top-level null is refused; callers writing a nullable value wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("isOutright")
        booleanAdapter.toJson(writer, value.isOutright)
        writer.name("isGroupMarket")
        booleanAdapter.toJson(writer, value.isGroupMarket)
        writer.name("isGoalScorer")
        booleanAdapter.toJson(writer, value.isGoalScorer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MarketTypeTraitsDto)"
}
