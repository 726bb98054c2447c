/*
 * Converts LimitsDto to and from a JSON object with six keys, handing each value to a nested Moshi
 * adapter. fromJson walks the object key by key and matches names through options. It keeps each
 * decoded value in a local until the closing brace, then builds LimitsDto. toJson writes the same
 * six keys in a fixed order. One list adapter serves deposits, wagers and loss, because they share
 * an element type.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LimitsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LimitsDto>() {
    /**
     * selectName returns the position in this list, so this order must match the when branches in
     * fromJson; "custom_profiles" is the key for the profiles field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "custom_profiles",
        "deposits",
        "wagers",
        "automatic_withdrawal",
        "loss",
        "sessions"
    )

    private val profilesAdapter: JsonAdapter<List<ProfileLimitsDto>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            ProfileLimitsDto::class.java
        ), emptySet(), "profiles")

    /**
     * Reused for deposits, wagers and loss; the "deposits" label passed to Moshi does not tie it
     * to that key.
     */
    private val amountLimitsAdapter: JsonAdapter<List<AmountLimitDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AmountLimitDto::class.java), emptySet(), "deposits")

    private val automaticWithdrawalAdapter: JsonAdapter<AutomaticWithdrawalDto?> =
        moshi.adapter(AutomaticWithdrawalDto::class.java, emptySet(), "automaticWithdrawal")

    private val sessionsAdapter: JsonAdapter<List<TimeLimitDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
            List::class.java,
            TimeLimitDto::class.java
        ), emptySet(), "sessions")

    override fun toString(): String =
        StringBuilder(31).append("GeneratedJsonAdapter(").append("LimitsDto").append(')').toString()

    override fun fromJson(reader: JsonReader): LimitsDto {
        // Every field starts null, so a key absent from the object leaves it null in the result;
        // if a key repeats, the later value overwrites the earlier one.
        var `profiles`: List<ProfileLimitsDto>? = null
        var `deposits`: List<AmountLimitDto>? = null
        var `wagers`: List<AmountLimitDto>? = null
        var `automaticWithdrawal`: AutomaticWithdrawalDto? = null
        var `loss`: List<AmountLimitDto>? = null
        var `sessions`: List<TimeLimitDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> `profiles` = this.profilesAdapter.fromJson(reader)
                1 -> `deposits` = this.amountLimitsAdapter.fromJson(reader)
                2 -> `wagers` = this.amountLimitsAdapter.fromJson(reader)
                3 -> `automaticWithdrawal` = this.automaticWithdrawalAdapter.fromJson(reader)
                4 -> `loss` = this.amountLimitsAdapter.fromJson(reader)
                5 -> `sessions` = this.sessionsAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unknown key, so the name is skipped before
                    // its value; e.g. {"extra": 1} is dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must follow the LimitsDto constructor, not the
        // options order.
        return LimitsDto(profiles,`deposits`,`wagers`,`automaticWithdrawal`,`loss`,`sessions`)
    }

    override fun toJson(writer: JsonWriter, value_: LimitsDto?) {
        // A null value is rejected outright; a nullable LimitsDto has to go through a nullSafe()
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        return writer.run {
            beginObject()
            // Inside run, this is the writer, so the adapter fields are reached through
            // this@LimitsDtoJsonAdapter; profiles goes out under "custom_profiles" so that
            // fromJson can read it back.
            name("custom_profiles")
            this@LimitsDtoJsonAdapter.profilesAdapter.toJson(writer, value_.profiles)
            name("deposits")
            this@LimitsDtoJsonAdapter.amountLimitsAdapter.toJson(writer, value_.deposits)
            name("wagers")
            this@LimitsDtoJsonAdapter.amountLimitsAdapter.toJson(writer, value_.wagers)
            name("automatic_withdrawal")
            this@LimitsDtoJsonAdapter.automaticWithdrawalAdapter.toJson(writer, value_.automaticWithdrawal)
            name("loss")
            this@LimitsDtoJsonAdapter.amountLimitsAdapter.toJson(writer, value_.loss)
            name("sessions")
            this@LimitsDtoJsonAdapter.sessionsAdapter.toJson(writer, value_.sessions)
            endObject()
        }
    }
}
