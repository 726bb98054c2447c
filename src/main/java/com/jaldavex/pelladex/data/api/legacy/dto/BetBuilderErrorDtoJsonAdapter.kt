/*
 * Reads and writes BetBuilderErrorDto with Moshi. fromJson matches keys against options and
 * requires only errorCode; title and message stay null when they are absent or null. toJson writes
 * the three keys in the same order.
 */
package com.jaldavex.pelladex.data.api.legacy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonErrors

class BetBuilderErrorDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetBuilderErrorDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "errorCode",
            "errorTitle",
            "errorMessage"
        )

    private val codeAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "code")

    /**
     * One nullable String adapter is shared by title and message, since both are read and written
     * the same way.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toJson(writer: JsonWriter, value: BetBuilderErrorDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("errorCode")
            codeAdapter.toJson(writer, value.code)
            writer.name("errorTitle")
            stringAdapter.toJson(writer, value.title)
            writer.name("errorMessage")
            stringAdapter.toJson(writer, value.message)
            writer.endObject()
        }
    }

    override fun fromJson(reader: JsonReader): BetBuilderErrorDto {
        var code: Int? = null
        var title: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If errorCode is present but null, decoding fails here with unexpectedNull; if it
                // is absent, decoding fails with missingProperty after endObject, so
                // {"errorTitle": "x"} fails on code.
                0 ->
                    code = this.codeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "code", "errorCode",
                        reader
                    )
                1 ->
                    title = this.stringAdapter.fromJson(reader)
                2 ->
                    message = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // Any key not in options is skipped name first, because selectName leaves the
                    // name unread when it returns -1.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BetBuilderErrorDto(
            code ?: throw JsonErrors.missingProperty("code", "errorCode", reader),
            title,
            message
        )
    }

    override fun toString() = "GeneratedJsonAdapter(PellaDexErrorDto)"
}
