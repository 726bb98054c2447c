/*
 * Converts LimitsRequestDto to and from a five-key JSON object, using the same key names as the
 * class's @Json annotations. fromJson collects each recognised key's value in a nullable local and
 * calls the constructor once the object closes. toJson writes all five keys in a fixed order. The
 * three amount-limit lists share one adapter, and there is no profiles key here.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LimitsRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LimitsRequestDto>() {
    /**
     * Positions in this list are what selectName returns, so here index 1 means
     * "automatic_withdrawal", unlike the six-key list used for LimitsDto.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deposits",
        "automatic_withdrawal",
        "wagers",
        "loss",
        "sessions"
    )

    private val amountLimitsAdapter: JsonAdapter<List<AmountLimitRequestDto>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            AmountLimitRequestDto::class.java
        ), emptySet(), "deposits")

    private val automaticWithdrawalAdapter: JsonAdapter<AutomaticWithdrawalRequestDto?> =
        moshi.adapter(AutomaticWithdrawalRequestDto::class.java, emptySet(), "automaticWithdrawal")

    private val sessionsAdapter: JsonAdapter<List<TimeLimitRequestDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
            List::class.java,
            TimeLimitRequestDto::class.java
        ), emptySet(), "sessions")

    override fun toString(): String =
        StringBuilder(38).append("GeneratedJsonAdapter(").append("LimitsRequestDto").append(')').toString()

    override fun fromJson(reader: JsonReader): LimitsRequestDto {
        // All five start null and stay null when their key is missing; a key seen twice keeps its
        // last value.
        var `deposits`: List<AmountLimitRequestDto>? = null
        var `automaticWithdrawal`: AutomaticWithdrawalRequestDto? = null
        var `wagers`: List<AmountLimitRequestDto>? = null
        var `loss`: List<AmountLimitRequestDto>? = null
        var `sessions`: List<TimeLimitRequestDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> `deposits` = this.amountLimitsAdapter.fromJson(reader)
                1 -> `automaticWithdrawal` = this.automaticWithdrawalAdapter.fromJson(reader)
                2 -> `wagers` = this.amountLimitsAdapter.fromJson(reader)
                3 -> `loss` = this.amountLimitsAdapter.fromJson(reader)
                4 -> `sessions` = this.sessionsAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both skipName and skipValue
                    // are needed to step past the pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that the caller's reader continues after this object.
        reader.endObject()
        // Constructor order is deposits, automaticWithdrawal, wagers, loss, sessions, matching the
        // declaration in LimitsRequestDto.
        return LimitsRequestDto(`deposits`,`automaticWithdrawal`,`wagers`,`loss`,`sessions`)
    }

    override fun toJson(writer: JsonWriter, value_: LimitsRequestDto?) {
        // Throws rather than writing JSON null; callers with a nullable value must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        return writer.run {
            beginObject()
            name("deposits")
            this@LimitsRequestDtoJsonAdapter.amountLimitsAdapter.toJson(writer, value_.deposits)
            name("automatic_withdrawal")
            this@LimitsRequestDtoJsonAdapter.automaticWithdrawalAdapter.toJson(writer, value_.automaticWithdrawal)
            name("wagers")
            this@LimitsRequestDtoJsonAdapter.amountLimitsAdapter.toJson(writer, value_.wagers)
            name("loss")
            this@LimitsRequestDtoJsonAdapter.amountLimitsAdapter.toJson(writer, value_.loss)
            name("sessions")
            this@LimitsRequestDtoJsonAdapter.sessionsAdapter.toJson(writer, value_.sessions)
            endObject()
        }
    }
}
