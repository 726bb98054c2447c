/*
 * Converts MissionEditorialConditionsDto to and from a JSON object with eight keys, using the same
 * bitmask scheme as the MissionDto adapter but with no required property. Each key maps to one bit
 * of mask0, bits 0 to 7 in options order. fromJson clears a key's bit when that key is read. It
 * calls the plain constructor when all eight keys were seen, and otherwise the cached
 * default-arguments constructor with the mask.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

class MissionEditorialConditionsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MissionEditorialConditionsDto>() {
    /**
     * Each name's position is both its when branch number and its mask bit in fromJson; for
     * example, "prizes" is 6 and is cleared with 0xFFFFFFBF.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("events", "eligible_bets", "access", "order", "reward", "rules", "prizes", "bet_type")

    /**
     * Reused for all six string keys: events, eligible_bets, access, order, reward and bet_type.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "events")

    private val rulesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "rules",
        )

    private val prizesAdapter: JsonAdapter<List<MissionPrizeDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MissionPrizeDto::class.java),
            emptySet(),
            "prizes",
        )

    /**
     * Filled by the first build that takes the reflective path and reused on later calls; two
     * threads racing on that first build may each do the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<MissionEditorialConditionsDto>? = null

    override fun toJson(
        writer: JsonWriter,
        value_: MissionEditorialConditionsDto?,
    ) {
        // Null values are refused; nullSafe() is needed to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eight keys in options order and passes null property values on to the child
        // adapters.
        writer.beginObject()
        writer.name("events")
        stringAdapter.toJson(writer, value_.events)
        writer.name("eligible_bets")
        stringAdapter.toJson(writer, value_.eligibleBets)
        writer.name("access")
        stringAdapter.toJson(writer, value_.access)
        writer.name("order")
        stringAdapter.toJson(writer, value_.order)
        writer.name("reward")
        stringAdapter.toJson(writer, value_.reward)
        writer.name("rules")
        rulesAdapter.toJson(writer, value_.rules)
        writer.name("prizes")
        prizesAdapter.toJson(writer, value_.prizes)
        writer.name("bet_type")
        stringAdapter.toJson(writer, value_.betType)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MissionEditorialConditionsDto? {
        // All bits start set, and bits 0 to 7 are cleared as their keys are read. A key given as
        // JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        var events: String? = null
        var eligibleBets: String? = null
        var access: String? = null
        var order: String? = null
        var reward: String? = null
        var rules: List<String>? = null
        var prizes: List<MissionPrizeDto>? = null
        var betType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    events = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    eligibleBets = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    access = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    order = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    reward = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    rules = rulesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    prizes = prizesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    betType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF00 means all eight bits were cleared, so every key appeared. Every default in
        // the data class is null, so for an absent key the reflective path gives the same value
        // the local already holds.
        if (mask0 == 0xFFFFFF00.toInt()) {
            return MissionEditorialConditionsDto(events, eligibleBets, access, order, reward, rules, prizes, betType)
        } else {
            // Looks up the constructor that takes the eight property types, an Int mask and the
            // marker type, and stores it for later calls.
            val localConstructor: Constructor<MissionEditorialConditionsDto> =
                constructorCache
                    ?: MissionEditorialConditionsDto::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorCache = it }
            // Example: JSON holding only rules gives mask0 0xFFFFFFDF. Bit 5 is clear, so rules
            // receives the parsed list, and the other seven properties get their null defaults.
            // The final null fills the marker slot.
            return localConstructor.newInstance(
                events,
                eligibleBets,
                access,
                order,
                reward,
                rules,
                prizes,
                betType,
                mask0,
                null,
            )
        }
    }

    /**
     * Yields GeneratedJsonAdapter(MissionEditorialConditionsDto); 51 is only the starting
     * capacity.
     */
    override fun toString(): String =
        StringBuilder(51)
            .append("GeneratedJsonAdapter(")
            .append("MissionEditorialConditionsDto")
            .append(')')
            .toString()
}
