/*
 * Reads and writes GroupedMarketIdDto with Moshi's streaming API in one pass. fromJson maps
 * grouped_id and market_ids by their index in the options table, skips any other key with its
 * value, and builds the object after the closing brace. Both properties are required, so an
 * explicit null throws while reading and an absent key throws at construction. toJson writes the
 * two keys in the same order.
 */
package com.jaldavex.match.data.api.event.v5.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

class GroupedMarketIdDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupedMarketIdDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("grouped_id", "market_ids")
    private val groupedIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "groupedId")
    /**
     * List elements must be boxed, so the element type is the object Long; e.g. [4, 9] reads as a
     * two-item list.
     */
    private val marketIdsAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(),
            "marketIds"
        )

    override fun fromJson(reader: JsonReader): GroupedMarketIdDto {
        var groupedId: Long? = null
        var marketIds: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // On -1 an unknown key is skipped together with its value; a repeated known key keeps
            // its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> groupedId = this.groupedIdAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "groupedId",
                    "grouped_id",
                    reader
                )

                // A JSON null list throws here, but an empty array [] is accepted and yields an
                // empty list.
                1 -> marketIds = this.marketIdsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "marketIds",
                    "market_ids",
                    reader
                )
            }
        }
        reader.endObject()
        return GroupedMarketIdDto(
            groupedId = groupedId ?: throw JsonErrors.missingProperty(
                "groupedId",
                "grouped_id",
                reader
            ),
            marketIds = marketIds ?: throw JsonErrors.missingProperty(
                "marketIds",
                "market_ids",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupedMarketIdDto?): Unit =
        writer.run {
            if (value_ == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
                )
            }
            beginObject()
            name("grouped_id")
            this@GroupedMarketIdDtoJsonAdapter.groupedIdAdapter.toJson(this, value_.groupedId)
            name("market_ids")
            this@GroupedMarketIdDtoJsonAdapter.marketIdsAdapter.toJson(this, value_.marketIds)
            endObject()
        }

    /**
     * Capacity 40 is exact: 21 characters for the prefix, 18 for "GroupedMarketIdDto" and 1 for
     * ')'.
     */
    override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(")
        .append("GroupedMarketIdDto")
        .append(')')
        .toString()
}
