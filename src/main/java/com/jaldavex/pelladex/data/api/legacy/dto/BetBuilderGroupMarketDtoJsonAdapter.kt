/*
 * Reads and writes a market group as a JSON object with id, name and markets keys. fromJson loops
 * over the keys, skipping unknown ones, and builds the group once the object closes. id and name
 * are required, while markets may be null or missing. toJson writes the three keys in the same
 * order.
 */
package com.jaldavex.pelladex.data.api.legacy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BetBuilderGroupMarketDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<BetBuilderGroupMarketDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "markets")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(), "id"
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    /**
     * In Kotlin, MutableList::class.java and List::class.java are the same java.util.List class,
     * so this resolves the same kind of list adapter as List would.
     */
    private val marketsAdapter: JsonAdapter<List<BetBuilderMarketDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                BetBuilderMarketDto::class.java
            ), emptySet(), "markets"
        )

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PellaDexGroupMarketDto").append(')')
    }

    override fun fromJson(reader: JsonReader): BetBuilderGroupMarketDto {
        var id: Long? = null
        var name: String? = null
        var markets: List<BetBuilderMarketDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once. A missing id is caught only after endObject, by
                // Util.missingProperty.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // There is no null check: a null or absent markets key leaves the value null.
                2 -> markets = marketsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"id":5,"name":"Goals"} yields id 5, name Goals and markets null.
        return BetBuilderGroupMarketDto(
            id =
                id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            markets = markets
        )
    }

    override fun toJson(writer: JsonWriter, value: BetBuilderGroupMarketDto?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to " +
                    "write nullable values."
        )
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("markets")
        marketsAdapter.toJson(writer, value.markets)
        writer.endObject()
    }
}
