/*
 * Converts SystemInfoDto to and from a JSON object holding the string keys reference and name.
 * fromJson loops over the object's names, stores known values in locals and skips the rest. It
 * builds the DTO after endObject, so both keys must be present and non-null. toJson refuses a null
 * DTO and writes reference, then name.
 */
package com.jaldavex.match.data.api.bet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SystemInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SystemInfoDto>() {
    /**
     * selectName returns 0 for reference, 1 for name and -1 for anything else, which drives the
     * when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reference", "name")

    /**
     * This single String adapter is reused for both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "reference")

    override fun fromJson( reader: JsonReader): SystemInfoDto {
         var reference: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A null value fails here with the field's name. An absent key instead fails in
                // the missingProperty check after endObject.
                0 -> reference = this.stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("reference", "reference", reader)

                1 -> name = this.stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("name", "name", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return  SystemInfoDto(
            reference = reference ?: throw missingProperty("reference", "reference", reader),
            name = name ?: throw missingProperty("name", "name", reader)
        )
    }

    override fun toJson( writer: JsonWriter,  value: SystemInfoDto?) {
        @Suppress("NAME_SHADOWING") val value_ = value ?:
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reference")
        this.stringAdapter.toJson(writer, value_.reference)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * Capacity 35 equals the length of GeneratedJsonAdapter(SystemInfoDto): 21 + 13 + 1
     * characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SystemInfoDto").append(')')
    }
}
