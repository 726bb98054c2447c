/*
 * Maps RegulationTokenDto to and from a JSON object with string keys token and status, using one
 * String adapter for both. Reading gathers the two values in nullable locals while walking the
 * object. It constructs the DTO only after the closing brace, once both values are known to be
 * present.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonErrors

class RegulationTokenDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RegulationTokenDto>() {
    /**
     * Index 0 is token and index 1 is status in the when branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun toJson(writer: JsonWriter, value: RegulationTokenDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RegulationTokenDto {
        reader.beginObject()
        var token: String? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here at once, while an absent key is caught later by
                    // the missingProperty checks.
                    token = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("token", "token", reader)
                }
                1 -> {
                    status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status", reader)
                }
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields never make parsing
                    // fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For input {"token":"t"}, the loop ends with status still null, so this throws for
        // status.
        val tokenNonNull = token ?: throw JsonErrors.missingProperty("token", "token", reader)
        val statusNonNull = status ?: throw JsonErrors.missingProperty("status", "status", reader)

        return RegulationTokenDto(token = tokenNonNull, status = statusNonNull)
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RegulationTokenDto").append(')')
    }
}
