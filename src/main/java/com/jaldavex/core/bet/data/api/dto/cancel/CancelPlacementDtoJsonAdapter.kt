/*
 * Maps CancelPlacementDto to and from a four-key JSON object, with each key handled by its own
 * Moshi adapter. fromJson collects the values into locals in any key order and skips unknown keys.
 * Because every field is nullable, absent keys and JSON nulls both end up as null without an
 * error. writeDto always emits all four keys in a fixed order.
 */
package com.jaldavex.core.bet.data.api.dto.cancel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class CancelPlacementDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CancelPlacementDto>() {
    /**
     * Positions 0 to 3 here must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("amount", "remainingCancelations", "nextCancelationDate", "error")
    /**
     * The boxed Double and Int classes are requested so that these fields can hold null.
     */
    private val amountAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "amount")
    private val remainingCancelationsAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "remainingCancelations")
    /**
     * Moshi has no built-in adapter for Date, so the Moshi passed in must have one registered, or
     * this lookup fails when the adapter is created.
     */
    private val nextCancelationDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "nextCancelationDate")
    /**
     * The last argument is the Kotlin property name, while the JSON key handled for this field is
     * error.
     */
    private val cancelErrorInfoDtoAdapter: JsonAdapter<CancelErrorInfoDto?> =
            moshi.adapter(CancelErrorInfoDto::class.java, emptySet(), "cancelErrorInfoDto")

    public override fun toJson(writer: JsonWriter, value: CancelPlacementDto?) {
        writeDto(writer, value)
    }

    public override fun fromJson(reader: JsonReader): CancelPlacementDto {
        var amount: Double? = null
        var remainingCancelations: Int? = null
        var nextCancelationDate: Date? = null
        var cancelErrorInfoDto: CancelErrorInfoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = amountAdapter.fromJson(reader)
                }
                1 -> {
                    remainingCancelations = remainingCancelationsAdapter.fromJson(reader)
                }
                2 -> {
                    nextCancelationDate = nextCancelationDateAdapter.fromJson(reader)
                }
                3 -> {
                    cancelErrorInfoDto = cancelErrorInfoDtoAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return CancelPlacementDto(amount, remainingCancelations, nextCancelationDate,
                cancelErrorInfoDto)
    }

    /**
     * A null DTO throws, and its null fields are handed to their adapters unchanged.
     */
    public fun writeDto(writer: JsonWriter, value: CancelPlacementDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("remainingCancelations")
        remainingCancelationsAdapter.toJson(writer, value.remainingCancelations)
        writer.name("nextCancelationDate")
        nextCancelationDateAdapter.toJson(writer, value.nextCancelationDate)
        writer.name("error")
        cancelErrorInfoDtoAdapter.toJson(writer, value.cancelErrorInfoDto)
        writer.endObject()
    }

    /**
     * The capacity of 40 covers the 21-character prefix, the 18-character name and the closing
     * parenthesis exactly.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CancelPlacementDto").append(')')
    }
}
