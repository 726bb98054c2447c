package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

internal class ReferralBonusDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralBonusDto>() {
    private val options = JsonReader.Options.of("bonus_value")
    private val bonusAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(), "bonus",
    )

    /** GENERATED CODE ADAPTER, DO NOT EDIT BY HAND  */
    fun writeReferralBonus(writer: JsonWriter, value_: ReferralBonusDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("bonus_value")
        bonusAdapter.toJson(writer, value_.bonus)
        writer.endObject()
    }

    /** GENERATED CODE ADAPTER, DO NOT EDIT BY HAND  */
    override fun fromJson(reader: JsonReader): ReferralBonusDto? {
        reader.beginObject()
        var bonus: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    bonus = bonusAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "bonus",
                        "bonus_value",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReferralBonusDto(
            bonus = bonus
                ?: throw JsonErrors.missingProperty("bonus", "bonus_value", reader),
        )
    }

    /** GENERATED CODE ADAPTER, DO NOT EDIT BY HAND  */
    override fun toJson(writer: JsonWriter, value: ReferralBonusDto?) {
        writeReferralBonus(writer, value)
    }

    /** GENERATED CODE ADAPTER, DO NOT EDIT BY HAND  */
    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(")
                .append("ReferralBonusDto")
                .append(')')
        }
    }
}
