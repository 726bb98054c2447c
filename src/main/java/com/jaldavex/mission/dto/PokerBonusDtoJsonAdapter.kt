/*
 * Converts PokerBonusDto to and from a JSON object with Moshi's streaming API. The constructor
 * fetches four delegate adapters once, for Int, Double, String and Boolean, and one string adapter
 * serves both id fields. fromJson collects each recognised key into a nullable local. After the
 * closing brace it requires all five values to be present, so the input may list keys in any
 * order. toJson rejects a null DTO and writes all five keys in a fixed order.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonErrors

class PokerBonusDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PokerBonusDto>() {
    /**
     * Indices 0 to 4 here must stay aligned with the when branches in fromJson, or values land in
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("freeticket_amount", "freeticket_max_stake",
        "freeticket_game_id", "freeticket_reward_id", "freeticket_share_liquidity")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(),
        "freeticketAmount")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, kotlin.collections.emptySet(),
        "freeticketMaxStake")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
        "freeticketGameId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(),
        "freeticketShareLiquidity")

    override fun toJson(writer: JsonWriter, value: PokerBonusDto?) {
        // A null DTO is refused rather than written as JSON null; callers that need null output
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("freeticket_amount")
        intAdapter.toJson(writer, value.freeticketAmount)
        writer.name("freeticket_max_stake")
        doubleAdapter.toJson(writer, value.freeticketMaxStake)
        writer.name("freeticket_game_id")
        stringAdapter.toJson(writer, value.freeticketGameId)
        writer.name("freeticket_reward_id")
        stringAdapter.toJson(writer, value.freeticketRewardId)
        writer.name("freeticket_share_liquidity")
        booleanAdapter.toJson(writer, value.freeticketShareLiquidity)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PokerBonusDto {
        // These locals record which keys were seen; one still null after the loop means its key
        // never appeared.
        var freeticketAmount: Int? = null
        var freeticketMaxStake: Double? = null
        var freeticketGameId: String? = null
        var freeticketRewardId: String? = null
        var freeticketShareLiquidity: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, which names both the
                    // Kotlin property and the JSON key; a duplicate key overwrites the earlier
                    // value.
                    freeticketAmount = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("freeticketAmount",
                        "freeticket_amount", reader)
                }
                1 -> {
                    freeticketMaxStake = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("freeticketMaxStake",
                        "freeticket_max_stake", reader)
                }
                2 -> {
                    freeticketGameId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("freeticketGameId",
                        "freeticket_game_id", reader)
                }
                3 -> {
                    freeticketRewardId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("freeticketRewardId",
                        "freeticket_reward_id", reader)
                }
                4 -> {
                    freeticketShareLiquidity = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("freeticketShareLiquidity",
                        "freeticket_share_liquidity", reader)
                }
                -1 -> {
                    // Names outside options, such as "bonus_type": "x", get -1; skipName and
                    // skipValue then discard the name and its entire value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is checked in argument order, so if several keys are missing, the first one in
        // this order is reported.
        return PokerBonusDto(
            freeticketAmount = freeticketAmount ?: throw JsonErrors.missingProperty("freeticketAmount", "freeticket_amount",
                reader),
            freeticketMaxStake = freeticketMaxStake ?: throw JsonErrors.missingProperty("freeticketMaxStake", "freeticket_max_stake",
                reader),
            freeticketGameId = freeticketGameId ?: throw JsonErrors.missingProperty("freeticketGameId", "freeticket_game_id",
                reader),
            freeticketRewardId = freeticketRewardId ?: throw JsonErrors.missingProperty("freeticketRewardId",
                "freeticket_reward_id", reader),
            freeticketShareLiquidity = freeticketShareLiquidity ?: throw JsonErrors.missingProperty("freeticketShareLiquidity",
                "freeticket_share_liquidity", reader)
        )
    }

    /**
     * Capacity 35 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 13 for
     * "PokerBonusDto" and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PokerBonusDto").append(')')
    }
}
