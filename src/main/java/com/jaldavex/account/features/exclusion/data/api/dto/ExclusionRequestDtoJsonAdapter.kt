/*
 * Reads and writes exclusion requests, requiring both keys to hold non-null values. Reading
 * rejects a JSON null as soon as it is read, but rejects a missing key only after the object
 * closes. Each rejection comes from a JsonErrors helper given both the Kotlin property name and
 * the JSON key. Unknown keys are skipped, and writing emits reason_code then duration_in_days.
 */
package com.jaldavex.account.features.exclusion.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

internal class ExclusionRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExclusionRequestDto>() {
    private val options = JsonReader.Options.of("reason_code", "duration_in_days")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "reasonCode")
    /**
     * Int::class.java is the primitive int class, unlike the boxed type used by the nullable
     * adapters.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "durationDays")

    override fun fromJson(reader: JsonReader): ExclusionRequestDto {
        var reasonCode: String? = null
        // Null here means the key has not been seen yet, because a null value read from JSON
        // throws at once.
        var durationDays: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reasonCode = stringAdapter.fromJson(reader)
                    // Fails at the offending value, so the reader's position still points at it
                    // when the error is built.
                    if (reasonCode == null) {
                        throw JsonErrors.unexpectedNull("reasonCode", "reason_code", reader)
                    }
                }
                1 -> {
                    durationDays = intAdapter.fromJson(reader)
                    if (durationDays == null) {
                        throw JsonErrors.unexpectedNull("durationDays", "duration_in_days", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only here, after endObject and in argument order. An object
        // lacking both keys therefore reports reasonCode and never reaches the durationDays check.
        return ExclusionRequestDto(
            reasonCode = reasonCode ?: throw JsonErrors.missingProperty("reasonCode", "reason_code", reader),
            durationDays = durationDays ?: throw JsonErrors.missingProperty("durationDays", "duration_in_days", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ExclusionRequestDto?) {
        // Writing a null request throws instead of emitting JSON null; nullSafe() is needed for
        // that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason_code")
        stringAdapter.toJson(writer, value.reasonCode)
        writer.name("duration_in_days")
        intAdapter.toJson(writer, value.durationDays)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"ExclusionRequestDto"})"
}
