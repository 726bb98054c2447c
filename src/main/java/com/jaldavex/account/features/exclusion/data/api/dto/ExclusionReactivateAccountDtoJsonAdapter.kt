/*
 * Turns the reactivation reply to and from JSON, matching its two keys through a prebuilt option
 * table and handing each value to a String or boxed Boolean adapter taken from the supplied Moshi.
 * Reading accepts missing, null, repeated and unknown keys. Writing always names both keys in a
 * fixed order.
 */
package com.jaldavex.account.features.exclusion.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ExclusionReactivateAccountDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExclusionReactivateAccountDto>() {
    /**
     * Index order is what the when branches in fromJson rely on: 0 is the date and 1 is the flag.
     * The flag key matches only when spelled exactly, capital F included.
     */
    private val options = JsonReader.Options.of("reactivationDate", "isReactivationRequestSuccessFul")

    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "reactivationDate"
    )

    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
        "isReactivationRequestSuccessful"
    )

    override fun fromJson(reader: JsonReader): ExclusionReactivateAccountDto {
        var reactivationDate: String? = null
        var isReactivationRequestSuccessful: Boolean? = null
        reader.beginObject()
        // A key seen twice keeps its last value, since each branch just overwrites the local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reactivationDate = stringAdapter.fromJson(reader)
                1 -> isReactivationRequestSuccessful = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared stay null; there is no required-field check.
        return ExclusionReactivateAccountDto(
            reactivationDate = reactivationDate,
            isReactivationRequestSuccessful = isReactivationRequestSuccessful,
        )
    }

    override fun toJson(writer: JsonWriter, value: ExclusionReactivateAccountDto?) {
        // A null top-level value is rejected rather than written as JSON null; callers that need
        // that go through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reactivationDate")
        stringAdapter.toJson(writer, value.reactivationDate)
        writer.name("isReactivationRequestSuccessFul")
        booleanAdapter.toJson(writer, value.isReactivationRequestSuccessful)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"ExclusionReactivateAccountDto"})"
}
