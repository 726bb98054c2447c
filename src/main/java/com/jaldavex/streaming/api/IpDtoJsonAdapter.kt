/*
 * Reads and writes IpDto as a JSON object whose only key is ip, and skips any other keys while
 * reading. No mask or defaulting constructor is needed because ip has no default.
 */
package com.jaldavex.streaming.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IpDtoJsonAdapter(moshi: Moshi) : JsonAdapter<IpDto>() {

    private val options = JsonReader.Options.of("ip")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ip")

    override fun fromJson(reader: JsonReader): IpDto {
        reader.beginObject()
        var ip: String? = null

        // If ip appears more than once, the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for ip fails at once instead of being stored.
                0 -> ip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ip", "ip", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reaching the end of the object without an ip key fails with a missing-property error.
        return IpDto(
            ip = ip ?: throw Util.missingProperty("ip", "ip", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IpDto?) {
        writeDto(writer, value)
    }

    fun writeDto(writer: JsonWriter, value: IpDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ip")
        stringAdapter.toJson(writer, value.ip)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IpDto)"
}
