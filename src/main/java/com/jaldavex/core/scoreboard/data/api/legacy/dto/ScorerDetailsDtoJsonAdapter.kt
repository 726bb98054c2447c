/*
 * Converts between JSON objects and ScorerDetailsDto, reading the four known keys in any order and
 * skipping all others. While reading, a bitmask records which keys were present. When all four
 * were seen, the primary constructor is called directly; otherwise a constructor found by
 * reflection receives the mask and fills in the declared defaults.
 */
package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

class ScorerDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ScorerDetailsDto>() {
    /**
     * Index i here pairs with bit i of the mask in fromJson, from score_trait at bit 0 (value 1)
     * up to period_full_time at bit 3 (value 8).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "score_trait",
        "elapsed_seconds",
        "period_type",
        "period_full_time",
    )
    /**
     * Handles score_trait, elapsed_seconds and period_full_time, which are all boxed ints.
     */
    private val scoreTraitAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "scoreTrait")
    private val periodTypeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "periodType")

    @Volatile
    private var constructorCache: Constructor<ScorerDetailsDto>? = null

    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("ScorerDetailsDto").append(')')
        }

    override fun fromJson(reader: JsonReader): ScorerDetailsDto {
        // -1 has every bit set; each branch clears its key's bit, even when the value is an
        // explicit null.
        var mask = -1
        var scoreTrait: Int? = null
        var elapsedSeconds: Int? = null
        var periodType: String? = null
        var periodFullTimeInMinute: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    scoreTrait = scoreTraitAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    elapsedSeconds = scoreTraitAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    periodType = periodTypeAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    periodFullTimeInMinute = scoreTraitAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF0 means bits 0 to 3 are all cleared, so all four keys appeared.
        if (mask == 0xFFFFFFF0.toInt()) {
            return ScorerDetailsDto(
                scoreTrait = scoreTrait,
                elapsedSeconds = elapsedSeconds,
                periodType = periodType,
                periodFullTimeInMinute = periodFullTimeInMinute,
            )
        }

        // Parameters are the four properties, the int mask and the marker type from
        // JsonErrors.DEFAULT_CONSTRUCTOR_MARKER; a set mask bit makes that constructor use the
        // default for that position.
        val constructor = constructorCache ?: ScorerDetailsDto::class.java
            .getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorCache = it }

        // Example: if only score_trait and period_type are present, the mask is -1 & ~1 & ~4 =
        // 0xFFFFFFFA. Bits 1 and 3 remain set, so elapsedSeconds and periodFullTimeInMinute take
        // their defaults; the marker argument is null.
        return constructor.newInstance(
            scoreTrait,
            elapsedSeconds,
            periodType,
            periodFullTimeInMinute,
            mask,
            null,
        )
    }

    /**
     * Writes all four keys in table order and passes null values to the adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, value: ScorerDetailsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("score_trait")
        scoreTraitAdapter.toJson(writer, value.scoreTrait)
        writer.name("elapsed_seconds")
        scoreTraitAdapter.toJson(writer, value.elapsedSeconds)
        writer.name("period_type")
        periodTypeAdapter.toJson(writer, value.periodType)
        writer.name("period_full_time")
        scoreTraitAdapter.toJson(writer, value.periodFullTimeInMinute)
        writer.endObject()
    }
}
