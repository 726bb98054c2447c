/*
 * Converts CooldownTimeLimitDto to and from a JSON object with an integer time and an
 * activation_date. toJson writes both keys in a fixed order. fromJson accepts any key order and
 * ignores unknown keys. Either field being null or absent raises a JSON error, and the Date format
 * comes from the Moshi instance passed in.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.util.Date

internal class CooldownTimeLimitDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CooldownTimeLimitDto>() {
    /**
     * The option order fixes the selectName results: 0 for time, 1 for activation_date and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "activation_date")
    /**
     * The primitive Int adapter rejects a fractional time such as 1.5 instead of truncating it.
     */
    private val timeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "time")
    private val activationDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "activationDate")

    override fun toJson(writer: JsonWriter, value_: CooldownTimeLimitDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)
        writer.name("activation_date")
        activationDateAdapter.toJson(writer, value_.activationDate)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CooldownTimeLimitDto {
        reader.beginObject()
        var time: Int? = null
        var activationDate: Date? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> time = timeAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("time", "time", reader)
                1 -> activationDate = activationDateAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("activationDate", "activation_date", reader)
                -1 -> {
                    // An unmatched key needs both its name and its value consumed, or the next
                    // hasNext or selectName would start on the stray value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        time = time ?: throw JsonErrors.missingProperty("time", "time", reader)
        activationDate = activationDate ?: throw JsonErrors.missingProperty("activationDate", "activation_date", reader)
        return CooldownTimeLimitDto(
                time = time,
                activationDate = activationDate)
    }

    /**
     * 42 = 21 for the prefix + 20 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CooldownTimeLimitDto").append(')') }
}
