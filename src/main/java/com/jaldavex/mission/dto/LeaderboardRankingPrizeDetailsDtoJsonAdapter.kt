/*
 * Reads and writes LeaderboardRankingPrizeDetailsDto with Moshi; this is the type held under
 * prize_details in a ranking entry. fromJson records the keys it sees in a two-bit mask. When both
 * keys are present it builds the object directly; otherwise it goes through a cached reflected
 * constructor that fills in the declared null defaults.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonErrors
import mission.mapping.MissionPrizePoolType

@Suppress("DEPRECATION", "unused", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
class LeaderboardRankingPrizeDetailsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaderboardRankingPrizeDetailsDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "amount")

    private val typeAdapter: JsonAdapter<MissionPrizePoolType?> =
            moshi.adapter(MissionPrizePoolType::class.java, emptySet(), "type")

    private val amountAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "amount")

    // Cached synthetic constructor that applies default values for absent fields.
    @Volatile
    private var constructorRef: Constructor<LeaderboardRankingPrizeDetailsDto>? = null

    override fun fromJson(reader: JsonReader): LeaderboardRankingPrizeDetailsDto {
        var type: MissionPrizePoolType? = null
        var amount: Double? = null
        // Bit 0x1 stands for type and 0x2 for amount; a cleared bit means the key was read, even
        // if its value was JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    amount = amountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is 0x3.inv(), so both keys were present and the primary constructor takes both values
        // as read.
        if (mask0 == -4) {
            return LeaderboardRankingPrizeDetailsDto(
                    type = type,
                    amount = amount
            )
        }
        // Example: a body holding only type leaves mask0 = -2, and because bit 0x2 is still set,
        // the defaults constructor ignores the passed amount and uses its declared null.
        val localConstructor: Constructor<LeaderboardRankingPrizeDetailsDto> = this.constructorRef
                ?: LeaderboardRankingPrizeDetailsDto::class.java.getDeclaredConstructor(
                        MissionPrizePoolType::class.java, Double::class.javaObjectType,
                        Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(type, amount, mask0, null)
    }

    /**
     * Emits type and then amount under the same names the options table matches.
     */
    override fun toJson(writer: JsonWriter, value_: LeaderboardRankingPrizeDetailsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    /**
     * 55 is the exact result length: 21 for the prefix, 33 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(")
        append("LeaderboardRankingPrizeDetailsDto")
        append(')')
    }
}
