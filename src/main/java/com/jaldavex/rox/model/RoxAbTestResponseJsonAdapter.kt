/*
 * Converts RoxAbTestResponse to and from JSON through Moshi, using one String adapter per field
 * taken from the supplied Moshi instance. fromJson walks the object and gathers the fields into
 * local variables, then builds the data class. It rejects a missing or null name. toJson writes
 * both keys in a fixed order.
 */
package com.jaldavex.rox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class RoxAbTestResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RoxAbTestResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "experience")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val experienceAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "experience")

    override fun fromJson(reader: JsonReader): RoxAbTestResponse? {
        var name: String? = null
        var experience: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "name", 1 for "experience" and -1 for any other key, and a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "name", "name", reader
                )
                1 -> experience = experienceAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no name key appeared, this line throws, but if experience is missing it simply stays
        // null.
        return RoxAbTestResponse(name = name ?: throw JsonErrors.missingProperty("name", "name",
            reader), experience = experience)
    }
    override fun toJson(writer: JsonWriter, value_: RoxAbTestResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("experience")
        experienceAdapter.toJson(writer, value_.experience)
        writer.endObject()
    }
    override fun toString(): String {
        return StringBuilder(39).apply {
            append("GeneratedJsonAdapter(")
            append("RoxAbTestResponse")
            append(')')
        }.toString()
    }
}
