/*
 * Reads and writes CashoutPlacementDelayDto as a JSON object with the keys encryptedData and
 * delay. fromJson walks the object once and matches each key against a fixed options table. Any
 * field it never sees stays null, so an empty object yields a DTO with both values null. toJson
 * writes the two keys back in the same order.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CashoutPlacementDelayDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CashoutPlacementDelayDto>() {
    /**
     * selectName returns the index of a key in this list, so the numbered branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("encryptedData", "delay")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "encryptedData")

    private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType, emptySet(), "delay")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CashoutPlacementDelayDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CashoutPlacementDelayDto {
        var encryptedData: String? = null
        var delay: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> encryptedData = stringAdapter.fromJson(reader)
                1 -> delay = nullableIntegerAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options make selectName return -1; both the name and its value
                    // must be skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CashoutPlacementDelayDto(
                encryptedData = encryptedData,
                delay = delay
                )
    }

    override fun toJson(writer: JsonWriter, value_: CashoutPlacementDelayDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("encryptedData")
        stringAdapter.toJson(writer, value_.encryptedData)
        writer.name("delay")
        nullableIntegerAdapter.toJson(writer, value_.delay)
        writer.endObject()
    }
}
