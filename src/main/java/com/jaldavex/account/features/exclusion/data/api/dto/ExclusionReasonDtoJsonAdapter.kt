/*
 * Converts exclusion reasons between JSON and ExclusionReasonDto by reading six snake_case keys
 * through shared String, AmountViewState and Int adapters. While reading, a bit mask records which
 * keys appeared. When all six are present the plain constructor is used; otherwise a constructor
 * found by reflection also takes the mask and fills the missing properties from the class
 * defaults. That constructor is looked up once and kept in a volatile field. Writing emits all six
 * keys in a fixed order.
 */
package com.jaldavex.account.features.exclusion.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import duration.AmountViewState
import java.lang.reflect.Constructor
import jsonutil.JsonErrors

internal class ExclusionReasonDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ExclusionReasonDto>() {
    /**
     * Positions 0 to 5 must line up with the when branches and with mask bits 0x1 through 0x20 in
     * fromJson.
     */
    private val options = JsonReader.Options.of("reason_code",
        "minimum_duration_unit",
        "minimum_duration_value",
        "maximum_duration_unit",
        "maximum_duration_value",
        "rox_action_name")

    /**
     * Reused for both code and trackingActionName; likewise the unit and value adapters below each
     * serve both the minimum and the maximum fields.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "code")

    private val nullableAmountViewStateAdapter =
        moshi.adapter<AmountViewState?>(AmountViewState::class.java, emptySet(), "minDurationUnit")

    private val nullableIntAdapter =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "minDurationValue")

    /**
     * Volatile so a constructor stored by one thread is seen by others; concurrent first uses may
     * each do the lookup and store it.
     */
    @Volatile
    private var constructorRef: Constructor<ExclusionReasonDto>? = null

    override fun fromJson(reader: JsonReader): ExclusionReasonDto {
        var code: String? = null
        var minDurationUnit: AmountViewState? = null
        var minDurationValue: Int? = null
        var maxDurationUnit: AmountViewState? = null
        var maxDurationValue: Int? = null
        var trackingActionName: String? = null
        // -1 has every bit set, meaning every parameter still takes its default. Each key read
        // clears its bit, even when the value is JSON null, so an explicit null replaces the
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    minDurationUnit = nullableAmountViewStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    minDurationValue = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    maxDurationUnit = nullableAmountViewStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    maxDurationValue = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    trackingActionName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All six properties were present, so no defaults are needed.
        return if (mask0 == -64) {
            ExclusionReasonDto(code = code,
                minDurationUnit = minDurationUnit,
                minDurationValue = minDurationValue,
                maxDurationUnit = maxDurationUnit,
                maxDurationValue = maxDurationValue,
                trackingActionName = trackingActionName)
        } else {
            // The lookup lists the six property types, then an int for the mask and the JsonErrors
            // marker type, in the order newInstance passes its arguments below.
            val constructorRef = constructorRef ?:
            ExclusionReasonDto::class.java.getDeclaredConstructor(String::class.java,
                    AmountViewState::class.java,
                    Int::class.javaObjectType,
                    AmountViewState::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Example: with only reason_code and rox_action_name present, mask0 is -1 with 0x1 and
            // 0x20 cleared, which is -34. Bits 0x2, 0x4, 0x8 and 0x10 stay set, so the four
            // duration parameters take their defaults. The trailing null fills the marker slot.
            constructorRef.newInstance(code,
                minDurationUnit,
                minDurationValue,
                maxDurationUnit,
                maxDurationValue,
                trackingActionName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ExclusionReasonDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written even when their values are null; whether the nulls appear
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("reason_code")
        stringAdapter.toJson(writer, value.code)
        writer.name("minimum_duration_unit")
        nullableAmountViewStateAdapter.toJson(writer, value.minDurationUnit)
        writer.name("minimum_duration_value")
        nullableIntAdapter.toJson(writer, value.minDurationValue)
        writer.name("maximum_duration_unit")
        nullableAmountViewStateAdapter.toJson(writer, value.maxDurationUnit)
        writer.name("maximum_duration_value")
        nullableIntAdapter.toJson(writer, value.maxDurationValue)
        writer.name("rox_action_name")
        stringAdapter.toJson(writer, value.trackingActionName)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"ExclusionReasonDto"})"
}
