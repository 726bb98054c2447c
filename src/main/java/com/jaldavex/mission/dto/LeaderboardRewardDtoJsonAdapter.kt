/*
 * Parses and writes LeaderboardRewardDto with Moshi, with one shared String adapter serving all
 * three keys. With no defaults to apply, fromJson needs no mask or reflection. It fails on a JSON
 * null during the key loop and on a missing key after the loop.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

@Suppress("DEPRECATION", "unused", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
class LeaderboardRewardDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaderboardRewardDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "amount", "tagline")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun fromJson(reader: JsonReader): LeaderboardRewardDto {
        var title: String? = null
        var amount: String? = null
        var tagLine: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value throws here, naming both the Kotlin
                // property and its JSON key.
                0 -> title = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("title",
                        "title", reader)
                1 -> amount = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("amount",
                        "amount", reader)
                2 -> tagLine = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("tagLine",
                        "tagline", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only keys that were never seen can still be null here, since nulls were already rejected
        // in the loop; the first absent one, in title, amount, tagLine order, raises the error.
        return LeaderboardRewardDto(
                title = title ?: throw JsonErrors.missingProperty("title", "title", reader),
                amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
                tagLine = tagLine ?: throw JsonErrors.missingProperty("tagLine", "tagline", reader)
        )
    }

    /**
     * Writes the three strings under the JSON names fromJson expects, with tagLine going out as
     * tagline.
     */
    override fun toJson(writer: JsonWriter, value_: LeaderboardRewardDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.name("tagline")
        stringAdapter.toJson(writer, value_.tagLine)
        writer.endObject()
    }

    /**
     * 42 matches the result length: 21 prefix characters, 20 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("LeaderboardRewardDto")
        append(')')
    }
}
