/*
 * Reads and writes the wrapper object and hands the nested result value to whatever adapter Moshi
 * has for the reactivation reply, so the nested parsing rules come from that adapter. Only the
 * result key is recognised; every other key is skipped with its value.
 */
package com.jaldavex.account.features.exclusion.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ExclusionReactivateAccountWrapperDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExclusionReactivateAccountWrapperDto>() {
    private val options = JsonReader.Options.of("result")

    /**
     * Resolved once, when the adapter is built, and reused for every read and write.
     */
    private val resultAdapter = moshi.adapter<ExclusionReactivateAccountDto?>(ExclusionReactivateAccountDto::class.java,
        emptySet(), "result")

    override fun fromJson(reader: JsonReader): ExclusionReactivateAccountWrapperDto {
        var result: ExclusionReactivateAccountDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If result appears more than once, the last occurrence wins.
                0 -> result = resultAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no result key still produces a wrapper, holding null.
        return ExclusionReactivateAccountWrapperDto(result = result)
    }

    override fun toJson(writer: JsonWriter, value: ExclusionReactivateAccountWrapperDto?) {
        // Writing a null wrapper throws instead of emitting JSON null; nullSafe() is the way to
        // allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"ExclusionReactivateAccountWrapperDto"})"
}
