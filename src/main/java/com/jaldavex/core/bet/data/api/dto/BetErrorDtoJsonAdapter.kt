/*
 * Converts BetErrorDto to and from JSON. fromJson reads the four known keys into nullable locals
 * and skips any others. Only code is enforced as present and non-null when the DTO is built.
 * toJson writes all four keys in options order using the same delegates as reading.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BetErrorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BetErrorDto>() {
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("BetErrorDto").append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "userMessage",
        "technicalMessage", "selectionOddsChangedInfo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "code")

    /**
     * Despite its name this delegate is nullable, and it serves both userMessage and
     * technicalMessage, so either may come back null without error.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.javaObjectType, emptySet(), "userMessage")

    private val selectionOddsChangedInfoDtoAdapter: JsonAdapter<SelectionOddsChangedInfoDto?> =
        moshi.adapter<SelectionOddsChangedInfoDto?>(SelectionOddsChangedInfoDto::class.java, emptySet(),
        "selectionOddsChangedInfo")

    public override fun fromJson(reader: JsonReader): BetErrorDto {
        // Held as Int? so a code key that never appears can be told apart from a real value.
        var code: Int? = null
        var userMessage: String? = null
        var technicalMessage: String? = null
        var selectionOddsChangedInfo: SelectionOddsChangedInfoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Checks the delegate's result, so a null code is rejected here rather than
                    // stored.
                    code = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    userMessage = stringAdapter.fromJson(reader)
                }
                2 -> {
                    technicalMessage = stringAdapter.fromJson(reader)
                }
                3 -> {
                    // The nested odds-change object is parsed by its own adapter, and a null
                    // leaves the field null.
                    selectionOddsChangedInfo = selectionOddsChangedInfoDtoAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"code":42,"userMessage":"x"} this builds code 42, userMessage "x" and two null
        // fields. For {"userMessage":"x"} it throws missingProperty("code").
        return BetErrorDto(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            userMessage = userMessage,
            technicalMessage = technicalMessage,
            selectionOddsChangedInfo = selectionOddsChangedInfo,
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: BetErrorDto?) {
        if (`value`== null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all four keys in options order, so a null optional field is passed to its
        // nullable delegate instead of being skipped here.
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, `value`.code)
        writer.name("userMessage")
        stringAdapter.toJson(writer, `value`.userMessage)
        writer.name("technicalMessage")
        stringAdapter.toJson(writer, `value`.technicalMessage)
        writer.name("selectionOddsChangedInfo")
        selectionOddsChangedInfoDtoAdapter.toJson(writer, `value`.selectionOddsChangedInfo)
        writer.endObject()
    }
}
