/*
 * Converts CashoutPlacementDto to and from JSON, requiring cashOutAmount, stakeAmountWithdrawn,
 * isTotalCashOut and betId while letting securityData be left out. fromJson collects values into
 * nullable locals. It throws unexpectedNull as soon as a required key carries null, and throws
 * missingProperty after the object closes if a required key never appeared. A bit mask records
 * whether securityData was seen. If it was, the primary constructor is called; otherwise a
 * reflectively found constructor taking the mask applies the property's default, and that
 * constructor is cached in constructorRef.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

class CashoutPlacementDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CashoutPlacementDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cashOutAmount", "stakeAmountWithdrawn",
            "isTotalCashOut", "betId", "securityData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cashOutAmount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isTotalCashOut")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "securityData")

    @Volatile
    private var constructorRef: Constructor<CashoutPlacementDto>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CashoutPlacementDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CashoutPlacementDto {
        var cashOutAmount: String? = null
        var stakeAmountWithdrawn: String? = null
        var isTotalCashOut: Boolean? = null
        var betId: String? = null
        var securityData: String? = null
        // Starts with every bit set, and only bit 4 (securityData, the fifth parameter) is ever
        // cleared. Example: -1 with 0x10 cleared gives 0xffffffef.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once, while an absent key is only reported after
                    // endObject via missingProperty.
                    cashOutAmount = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("cashOutAmount",
                            "cashOutAmount", reader)
                }
                1 -> {
                    stakeAmountWithdrawn = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                            "stakeAmountWithdrawn", "stakeAmountWithdrawn", reader)
                }
                2 -> {
                    isTotalCashOut = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isTotalCashOut",
                            "isTotalCashOut", reader)
                }
                3 -> {
                    betId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("betId", "betId", reader)
                }
                4 -> {
                    securityData = nullableStringAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null takes the
                    // primary-constructor path while an absent key leaves the bit set; both end
                    // with securityData null.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only if the securityData branch ran, since no other branch changes mask0.
        if (mask0 == 0xffffffef.toInt()) {
            return CashoutPlacementDto(
                    cashOutAmount = cashOutAmount ?: throw JsonErrors.missingProperty("cashOutAmount", "cashOutAmount",
                    reader),
                    stakeAmountWithdrawn = stakeAmountWithdrawn ?: throw JsonErrors.missingProperty(
                    "stakeAmountWithdrawn", "stakeAmountWithdrawn", reader),
                    isTotalCashOut = isTotalCashOut ?: throw JsonErrors.missingProperty("isTotalCashOut",
                    "isTotalCashOut", reader),
                    betId = betId ?: throw JsonErrors.missingProperty("betId", "betId", reader),
                    securityData = securityData
                    )
        } else {
            // securityData was absent: use the synthetic constructor that applies its default value
            val localConstructor: Constructor<CashoutPlacementDto> = this.constructorRef ?:
                    CashoutPlacementDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Arguments follow the parameter list looked up above: the five properties, then the
            // mask, whose still-set bit 4 makes the constructor use securityData's default, then
            // null for the marker parameter.
            return localConstructor.newInstance(
                    cashOutAmount ?: throw JsonErrors.missingProperty("cashOutAmount", "cashOutAmount", reader),
                    stakeAmountWithdrawn ?: throw JsonErrors.missingProperty("stakeAmountWithdrawn",
                    "stakeAmountWithdrawn", reader),
                    isTotalCashOut ?: throw JsonErrors.missingProperty("isTotalCashOut", "isTotalCashOut", reader),
                    betId ?: throw JsonErrors.missingProperty("betId", "betId", reader),
                    securityData,
                    mask0,
                    null
                    )
        }
    }

    /**
     * Writes all five keys in declaration order. A null securityData goes through
     * nullableStringAdapter, and whether that pair appears in the output follows the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CashoutPlacementDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cashOutAmount")
        stringAdapter.toJson(writer, value_.cashOutAmount)
        writer.name("stakeAmountWithdrawn")
        stringAdapter.toJson(writer, value_.stakeAmountWithdrawn)
        writer.name("isTotalCashOut")
        booleanAdapter.toJson(writer, value_.isTotalCashOut)
        writer.name("betId")
        stringAdapter.toJson(writer, value_.betId)
        writer.name("securityData")
        nullableStringAdapter.toJson(writer, value_.securityData)
        writer.endObject()
    }
}
