/*
 * Reads and writes OtaStringValuesDto as a JSON object keyed by the plural categories one, other,
 * zero, two, few and many. fromJson matches each key by its index in options, requires one, and
 * leaves the others null when absent, while toJson writes every key in a fixed order.
 */
package com.jaldavex.brimeto.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

@Suppress("DEPRECATION")
class OtaStringValuesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OtaStringValuesDto>() {
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OtaStringValuesDto")
        append(')')
    }

    /**
     * Each name's index here is the case number in fromJson, so reordering these strings changes
     * which field a key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("one", "other", "zero", "two", "few", "many")

    private val oneAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "one")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "other")

    override fun fromJson(reader: JsonReader): OtaStringValuesDto {
        var one: String? = null
        var other: String? = null
        var zero: String? = null
        var two: String? = null
        var few: String? = null
        var many: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for one fails here, while a missing one is caught after the loop by
                // missingProperty; if a key repeats, the last value wins.
                0 -> one = oneAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("one", "one", reader)
                // The other five keys accept JSON null and stay null when absent.
                1 -> other = stringAdapter.fromJson(reader)
                2 -> zero = stringAdapter.fromJson(reader)
                3 -> two = stringAdapter.fromJson(reader)
                4 -> few = stringAdapter.fromJson(reader)
                5 -> many = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OtaStringValuesDto(one ?: throw JsonErrors.missingProperty("one", "one", reader),
                        other, zero, two, few, many)
    }

    override fun toJson(writer: JsonWriter, value_: OtaStringValuesDto?) {
        if (value_ == null) {
            // A null DTO is refused rather than written as JSON null; nullSafe() wraps the adapter
            // to allow that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether the null fields below appear in the output depends on the writer's
        // serializeNulls setting.
        writer.name("one")
        oneAdapter.toJson(writer, value_.one)
        writer.name("other")
        stringAdapter.toJson(writer, value_.other)
        writer.name("zero")
        stringAdapter.toJson(writer, value_.zero)
        writer.name("two")
        stringAdapter.toJson(writer, value_.two)
        writer.name("few")
        stringAdapter.toJson(writer, value_.few)
        writer.name("many")
        stringAdapter.toJson(writer, value_.many)
        writer.endObject()
    }
}
