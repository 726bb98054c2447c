/*
 * Moshi adapter that turns ProtectedPropertyJson into a JSON object with one "value" key and back,
 * handing the string itself to Moshi's String adapter.
 */
package com.jaldavex.sdk.secure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProtectedPropertyJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProtectedPropertyJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): ProtectedPropertyJson {
        reader.beginObject()

        // Stays null when the object has no "value" key; if the key appears more than once, the
        // last value read wins.
        var value_: String? = null
        while (reader.hasNext()) {
            // selectName gives the index of the matching entry in options (0 for "value") or -1
            // for any other key, so a new field must be added to both options and this when.
            when (reader.selectName(options)) {
                0 -> value_ = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProtectedPropertyJson(
            value = value_
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProtectedPropertyJson?) {
        if (value_ == null) {
            // A null wrapper is rejected here; writing JSON null needs the adapter wrapped with
            // nullSafe, as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        val out_ = StringBuilder(43)
        out_.append("GeneratedJsonAdapter(").append("ProtectedPropertyJson").append(')')
        return out_.toString()
    }
}
