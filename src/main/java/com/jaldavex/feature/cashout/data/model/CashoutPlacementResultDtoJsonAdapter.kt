/*
 * Parses and writes CashoutPlacementResultDto, where only result is required. fromJson reads keys
 * in any order and ignores unknown ones. It builds the DTO only after the object closes, so a
 * missing result is reported there via missingProperty.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class CashoutPlacementResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CashoutPlacementResultDto>() {
    /**
     * The third key is maximalAmount, not the property name reofferNewAmount; toJson writes the
     * same JSON key, so both directions agree.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "detailedResult", "maximalAmount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "result")

    private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType, emptySet(), "detailedResult")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
            Double::class.javaObjectType, emptySet(), "reofferNewAmount")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CashoutPlacementResultDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CashoutPlacementResultDto {
        var result: Int? = null
        var detailedResult: Int? = null
        var reofferNewAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for result fails here instead of producing a DTO.
                    result = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("result", "result",
                            reader)
                }
                1 -> detailedResult = nullableIntegerAdapter.fromJson(reader)
                // Absent and null both leave reofferNewAmount null, so callers cannot tell the two
                // apart.
                2 -> reofferNewAmount = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"result":0} gives result 0 with detailedResult and reofferNewAmount null,
        // while {"detailedResult":3} throws missingProperty for result.
        return CashoutPlacementResultDto(
                result = result ?: throw JsonErrors.missingProperty("result", "result", reader),
                detailedResult = detailedResult, reofferNewAmount = reofferNewAmount
                )
    }

    override fun toJson(writer: JsonWriter, value_: CashoutPlacementResultDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        intAdapter.toJson(writer, value_.result)
        writer.name("detailedResult")
        nullableIntegerAdapter.toJson(writer, value_.detailedResult)
        writer.name("maximalAmount")
        nullableDoubleAdapter.toJson(writer, value_.reofferNewAmount)
        writer.endObject()
    }
}
