/*
 * Converts WinningDto to and from a JSON object with keys amount, unit and type. fromJson decodes
 * each known key into a nullable local and skips unknown names with their values. After endObject,
 * it requires all three values before building the DTO. toJson takes a non-null DTO and writes
 * amount, unit and type in that order, using one Double adapter and one String adapter.
 */
package com.jaldavex.match.data.api.bet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WinningDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WinningDto>() {
    /**
     * Indexes 0, 1 and 2 map to amount, unit and type. Every other key yields -1, and its name and
     * value are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "unit", "type")

    /**
     * This adapter is built on Double::class.java, unlike the boxed one in
     * SuperSubBetDtoJsonAdapter, and amount here is required rather than optional.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "amount")

    /**
     * Shared by unit and type, even though it is created with the name unit.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "unit")

    override fun fromJson( reader: JsonReader): WinningDto {
         var amount: Double? = null
        var unit: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> amount = this.doubleAdapter.fromJson(reader) ?:
                        throw unexpectedNull("amount", "amount", reader)

                1 -> unit = this.stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("unit", "unit", reader)

                2 -> type = this.stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("type", "type", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws missingProperty naming it, checked in the order amount, unit,
        // type, so a partial object never yields a WinningDto.
        return  WinningDto(
            amount = amount ?: throw missingProperty("amount", "amount", reader),
            unit = unit ?: throw missingProperty("unit", "unit", reader),
            type = type ?: throw missingProperty("type", "type", reader)
        )
    }

    override fun toJson( writer: JsonWriter,  value: WinningDto?) {
        @Suppress("NAME_SHADOWING") val value_ = value ?:
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("amount")
        this.doubleAdapter.toJson(writer, value_.amount)
        writer.name("unit")
        this.stringAdapter.toJson(writer, value_.unit)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * Capacity 32 matches GeneratedJsonAdapter(WinningDto): 21 + 10 + 1 characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("WinningDto").append(')')
    }
}
