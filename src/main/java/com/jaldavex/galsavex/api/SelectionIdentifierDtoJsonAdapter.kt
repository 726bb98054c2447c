/*
 * Reads and writes SelectionIdentifierDto as a JSON object with no default values involved,
 * because every constructor parameter is passed directly. fromJson collects members into nullable
 * locals and skips unknown keys. After the object closes, it requires id and isLive but lets
 * marketId and matchId stay null. toJson writes all four keys in a fixed order.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class SelectionIdentifierDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SelectionIdentifierDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isLive", "marketId",
            "matchId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isLive")

    /**
     * The boxed Long type lets a JSON null decode to null instead of failing; marketId and matchId
     * both use this adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "marketId")

    override fun fromJson(reader: JsonReader): SelectionIdentifierDto {
        // These nullable holders let the code tell, once parsing ends, a required member that was
        // read from one that was absent; for id, null means the key never appeared.
        var id: Long? = null
        var isLive: Boolean? = null
        var marketId: Long? = null
        var matchId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For id and isLive, an explicit null fails at once, while a missing key fails
                // only after endObject.
                0 -> id = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                1 -> isLive = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isLive", "isLive", reader)
                // An absent key and an explicit null both leave marketId null, and the same holds
                // for matchId.
                2 -> marketId = nullableLongAdapter.fromJson(reader)
                3 -> matchId = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":5,"isLive":true} yields id 5, isLive true, and null marketId and matchId.
        // Leaving out "id" throws the missingProperty error instead.
        return SelectionIdentifierDto(
                id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
                isLive = isLive ?: throw JsonErrors.missingProperty("isLive", "isLive", reader),
                marketId = marketId,
                matchId = matchId
        )
    }

    override fun toJson(writer: JsonWriter, value: SelectionIdentifierDto?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("isLive")
        booleanAdapter.toJson(writer, value.isLive)
        writer.name("marketId")
        // A null marketId is written as JSON null, which the writer drops together with its name
        // unless it serializes nulls.
        nullableLongAdapter.toJson(writer, value.marketId)
        writer.name("matchId")
        nullableLongAdapter.toJson(writer, value.matchId)
        writer.endObject()
    }

    /**
     * The capacity of 44 equals the length of the built text.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SelectionIdentifierDto").append(')')
    }
}
