/*
 * Reads and writes RoxAbTestDto as a JSON object with name and experience. Name is required,
 * experience may be null or absent, and unknown keys are skipped.
 */
package com.jaldavex.rox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RoxAbTestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoxAbTestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "experience",
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val experienceAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "experience",
    )

    override fun toJson(writer: JsonWriter, value: RoxAbTestDto?) {
        if (value == null) {
            // Rejects a null DTO; wrap the adapter with nullSafe() to allow one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("experience")
        experienceAdapter.toJson(writer, value.experience)
        writer.endObject()
    }

    /**
     * For example, {"name":"x","extra":1} yields RoxAbTestDto(name = "x", experience = null):
     * extra selects -1 and is skipped.
     */
    override fun fromJson(reader: JsonReader): RoxAbTestDto {
        var name: String? = null
        var experience: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null name throws at once, while an absent name is caught only after
                // endObject.
                0 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> experience = experienceAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value leaves the reader positioned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RoxAbTestDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            experience = experience,
        )
    }

    /**
     * 34 matches the length of GeneratedJsonAdapter(RoxAbTestDto): 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("RoxAbTestDto")
        append(')')
    }
}
