/*
 * Maps DeprecatedTopDto to and from a JSON object with the optional keys isTop and order. Each key
 * has its own adapter for the boxed type. fromJson keeps the last value read for each key and
 * skips any other key along with its value.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeprecatedTopDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeprecatedTopDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("isTop", "order")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can reach the nullable field.
     */
    private val isTopAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isTop"
    )

    private val orderAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "order"
    )
    
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DeprecatedTopDto").append(')')
    }

    override fun fromJson(reader: JsonReader): DeprecatedTopDto {
        var isTop: Boolean? = null
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    isTop = isTopAdapter.fromJson(reader)
                1 ->
                    order = orderAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is required: an empty object {} gives isTop and order both null, and a repeated
        // key keeps its last value.
        return DeprecatedTopDto(
            isTop = isTop,
            order = order
        )
    }

    override fun toJson(writer: JsonWriter, value: DeprecatedTopDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isTop")
        isTopAdapter.toJson(writer, value.isTop)
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.endObject()
    }
}
