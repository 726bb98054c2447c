/*
 * Converts DigestLimitsRequestDto to and from JSON with Moshi's streaming API, using one nullable
 * Int adapter for all seven limits. fromJson records in a bit mask which keys appeared. When every
 * key is present, it calls the primary constructor directly. Otherwise it calls Kotlin's
 * default-argument constructor through reflection, so absent properties take their declared
 * defaults. That constructor is looked up once and cached in a volatile field. toJson always names
 * all seven keys.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DigestLimitsRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DigestLimitsRequestDto>() {
    /**
     * The order of this list fixes the selectName index: 0 is weekly_deposit_limit and 6 is
     * monthly_bet_limit. The when branches and mask bits below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("weekly_deposit_limit", "automatic_withdrawal_amount",
            "weekly_bet_limit", "daily_time_limit", "monthly_time_limit", "daily_bet_limit",
            "monthly_bet_limit")

    /**
     * One adapter for boxed Int serves all seven fields. It yields null for a JSON null instead of
     * throwing, so explicit nulls are accepted.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "weeklyDepositLimit")

    @Volatile
    private var constructorRef: Constructor<DigestLimitsRequestDto>? = null

    override fun fromJson(reader: JsonReader): DigestLimitsRequestDto {
        var weeklyDepositLimit: Int? = null
        var automaticWithdrawalAmount: Int? = null
        var weeklyWagerLimit: Int? = null
        var dailyTimeLimit: Int? = null
        var monthlyTimeLimit: Int? = null
        var dailyWagerLimit: Int? = null
        var monthlyWagerLimit: Int? = null
        // A set bit marks a property absent from the JSON, whose default value must be used
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    weeklyDepositLimit = integerAdapter.fromJson(reader)
                    // Each matched key clears its own bit, from bit 0 here up to bit 6 for
                    // monthly_bet_limit. A JSON null still counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    automaticWithdrawalAmount = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    weeklyWagerLimit = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    dailyTimeLimit = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    monthlyTimeLimit = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    dailyWagerLimit = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    monthlyWagerLimit = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all seven keys are present, bits 0 to 6 are cleared and 0xffffff80 remains. If only
        // daily_time_limit is missing, bit 3 stays set, giving 0xffffff88 and the else branch.
        if (mask0 == 0xffffff80.toInt()) {
            return DigestLimitsRequestDto(
                weeklyDepositLimit = weeklyDepositLimit,
                automaticWithdrawalAmount = automaticWithdrawalAmount,
                weeklyWagerLimit = weeklyWagerLimit,
                dailyTimeLimit = dailyTimeLimit,
                monthlyTimeLimit = monthlyTimeLimit,
                dailyWagerLimit = dailyWagerLimit,
                monthlyWagerLimit = monthlyWagerLimit
            )
        } else {
            // The parameter types are seven boxed Ints, then a primitive int mask, then the marker
            // type. This is the shape of the constructor Kotlin provides for default arguments.
            val localConstructor: Constructor<DigestLimitsRequestDto> = this.constructorRef ?:
            DigestLimitsRequestDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask tells that constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                weeklyDepositLimit,
                automaticWithdrawalAmount,
                weeklyWagerLimit,
                dailyTimeLimit,
                monthlyTimeLimit,
                dailyWagerLimit,
                monthlyWagerLimit,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DigestLimitsRequestDto?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

        // Keys are written in the same order as the options list, and every value, null or not,
        // goes through the shared adapter.
        writer.beginObject()
        writer.name("weekly_deposit_limit")
        integerAdapter.toJson(writer, value_.weeklyDepositLimit)
        writer.name("automatic_withdrawal_amount")
        integerAdapter.toJson(writer, value_.automaticWithdrawalAmount)
        writer.name("weekly_bet_limit")
        integerAdapter.toJson(writer, value_.weeklyWagerLimit)
        writer.name("daily_time_limit")
        integerAdapter.toJson(writer, value_.dailyTimeLimit)
        writer.name("monthly_time_limit")
        integerAdapter.toJson(writer, value_.monthlyTimeLimit)
        writer.name("daily_bet_limit")
        integerAdapter.toJson(writer, value_.dailyWagerLimit)
        writer.name("monthly_bet_limit")
        integerAdapter.toJson(writer, value_.monthlyWagerLimit)
        writer.endObject()
    }

    /**
     * The 44 is only the StringBuilder's starting capacity.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DigestLimitsRequestDto").append(')')
    }
}
