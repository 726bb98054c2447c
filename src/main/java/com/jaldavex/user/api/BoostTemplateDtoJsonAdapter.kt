/*
 * Converts JSON objects to and from BoostTemplateDto. fromJson rejects a null in any required key
 * as soon as it is read, and it rejects a missing required key after the object ends. Only
 * max_boost_amount is tracked in the mask, because it is the one property with a default. If that
 * key is absent, a cached reflective constructor applies the default. toJson writes all five keys
 * in the order of the options list.
 */
package com.jaldavex.user.api

import app.user.mapping.BoostType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jsonutil.JsonErrors

class BoostTemplateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BoostTemplateDto>() {

    /**
     * The indices 0 to 4 returned by selectName must match the when branches in fromJson;
     * inserting a key here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "min_odds",
            "percentages",
            "max_boost_amount",
            "freebet_reward_cap",
            "type",
        )

    /**
     * This adapter serves both minOdds and freebetRewardCap, which are both non-null doubles.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
            Double::class.java,
            emptySet(),
            "minOdds",
        )

    /**
     * The parameterized List type makes Moshi resolve the element adapter for PercentageTransfoDto
     * and not a raw list.
     */
    private val percentagesAdapter: JsonAdapter<List<PercentageTransfoDto>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, PercentageTransfoDto::class.java),
            emptySet(),
            "percentages",
        )

    /**
     * The boxed Double type lets this adapter return null, so an explicit null for
     * max_boost_amount is accepted and not treated as an error.
     */
    private val maxBoostAmountAdapter: JsonAdapter<Double?> = moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "maxBoostAmount",
        )

    private val typeAdapter: JsonAdapter<BoostType> = moshi.adapter(
            BoostType::class.java,
            emptySet(),
            "type",
        )

    @Volatile
    private var constructorRef: Constructor<BoostTemplateDto>? = null

    override fun fromJson(reader: JsonReader): BoostTemplateDto {
        var minOdds: Double? = null
        var percentages: List<PercentageTransfoDto>? = null
        var maxBoostAmount: Double? = null
        var freebetRewardCap: Double? = null
        var type: BoostType? = null
        // The bit of maxBoostAmount is cleared once it is read; a set bit makes the constructor use its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here with unexpectedNull, which
                // is separate from the missingProperty error for an absent key.
                0 -> minOdds = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("minOdds",
                        "min_odds", reader)
                1 -> percentages = percentagesAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "percentages", "percentages", reader)
                2 -> {
                    // A null value still clears the bit, so a key that is present with null sets
                    // maxBoostAmount to null instead of the default.
                    maxBoostAmount = maxBoostAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> freebetRewardCap = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "freebetRewardCap", "freebet_reward_cap", reader)
                4 -> type = typeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 is -1 with only bit 2 cleared, meaning max_boost_amount was present; every required
        // property is still checked before construction.
        if (mask0 == -5) {
            return BoostTemplateDto(
                minOdds = minOdds ?: throw JsonErrors.missingProperty("minOdds", "min_odds", reader),
                percentages = percentages ?: throw JsonErrors.missingProperty("percentages", "percentages", reader),
                maxBoostAmount = maxBoostAmount,
                freebetRewardCap = freebetRewardCap ?: throw JsonErrors.missingProperty("freebetRewardCap",
                    "freebet_reward_cap", reader),
                type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
            )
        }
        // maxBoostAmount is missing: use the synthetic constructor so its default applies.
        val localConstructor: Constructor<BoostTemplateDto> = this.constructorRef
            ?: BoostTemplateDto::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType,
                List::class.java,
                Double::class.javaObjectType,
                Double::class.javaPrimitiveType,
                BoostType::class.java,
                Int::class.javaPrimitiveType,
                JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The reflective constructor takes primitive doubles for minOdds and freebetRewardCap and
        // a boxed Double for maxBoostAmount, followed by the int mask and the marker. Without
        // max_boost_amount, mask0 is -1: bit 2 is set, so the constructor applies the default. A
        // required key that is absent still throws before the constructor is called.
        return localConstructor.newInstance(
            minOdds ?: throw JsonErrors.missingProperty("minOdds", "min_odds", reader),
            percentages ?: throw JsonErrors.missingProperty("percentages", "percentages", reader),
            maxBoostAmount,
            freebetRewardCap ?: throw JsonErrors.missingProperty("freebetRewardCap", "freebet_reward_cap",
                reader),
            type ?: throw JsonErrors.missingProperty("type", "type", reader),
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: BoostTemplateDto?) {
        // A null DTO is rejected here; nullSafe() is needed to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min_odds")
        doubleAdapter.toJson(writer, value.minOdds)
        writer.name("percentages")
        percentagesAdapter.toJson(writer, value.percentages)
        writer.name("max_boost_amount")
        maxBoostAmountAdapter.toJson(writer, value.maxBoostAmount)
        writer.name("freebet_reward_cap")
        doubleAdapter.toJson(writer, value.freebetRewardCap)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * 38 is the exact result length: 21 characters for the prefix, 16 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BoostTemplateDto").append(')')
    }
}
