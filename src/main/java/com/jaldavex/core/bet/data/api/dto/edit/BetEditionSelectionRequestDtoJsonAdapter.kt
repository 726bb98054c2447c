/*
 * Reads and writes BetEditionSelectionRequestDto as a two-key JSON object, mapping selectionId to
 * id and odds to odds. fromJson accepts the keys in any order and skips unknown ones, then
 * requires that both were seen; toJson always writes selectionId before odds.
 */
package com.jaldavex.core.bet.data.api.dto.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class BetEditionSelectionRequestDtoJsonAdapter(moshi: Moshi)
    : JsonAdapter<BetEditionSelectionRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("selectionId", "odds")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * Double::class.java is the primitive type here, unlike the boxed Double in the response
     * adapter, because odds is non-null.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "odds")

    override fun toString(): String = "GeneratedJsonAdapter(${"BetEditionSelectionRequestDto"})"

    override fun fromJson(reader: JsonReader): BetEditionSelectionRequestDto {
        var id: String? = null
        var odds: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null for either key fails right away, while a key that never appears
                    // fails only at construction below.
                    if (id == null) {
                        throw unexpectedNull("id", "selectionId", reader)
                    }
                }
                1 -> {
                    odds = doubleAdapter.fromJson(reader)
                    if (odds == null) {
                        throw unexpectedNull("odds", "odds", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"odds":1.5} alone throws missingProperty naming property id and JSON key
        // selectionId.
        return BetEditionSelectionRequestDto(
            id ?: throw missingProperty("id", "selectionId", reader),
            odds ?: throw missingProperty("odds", "odds", reader))
    }

    override fun toJson(writer: JsonWriter, value_: BetEditionSelectionRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("selectionId")
        stringAdapter.toJson(writer, value_.id)
        writer.name("odds")
        doubleAdapter.toJson(writer, value_.odds)
        writer.endObject()
    }
}
