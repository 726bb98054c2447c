/*
 * Converts a scored period, with an optional index, a required nested score and an optional period
 * type, between JSON and PeriodScoreDto. Because periodType has a default in the data class,
 * fromJson tracks in a bit mask whether its key was seen. When it was, the normal constructor is
 * called. When it was not, a constructor found by reflection takes the mask and applies the
 * default, and that constructor is looked up once and then cached.
 */
package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonErrors

class PeriodScoreDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PeriodScoreDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("period_index", "score",
            "period_type")

    /**
     * javaObjectType gives the boxed Integer adapter, so a JSON null for period_index is accepted
     * as null.
     */
    private val periodIndexAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "periodIndex")

    private val scoreAdapter: JsonAdapter<ScoreDto> =
            moshi.adapter(ScoreDto::class.java, emptySet(), "score")

    private val periodTypeAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "periodType")

    /**
     * Volatile, so a constructor cached by one thread is seen by others; concurrent first calls
     * may each look it up, and both find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PeriodScoreDto>? = null

    override fun fromJson(reader: JsonReader): PeriodScoreDto {
        var periodIndex: Int? = null
        var score: ScoreDto? = null
        var periodType: String? = null
        // All bits start set; bit 2 stands for the third parameter, periodType, and is cleared
        // once its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> periodIndex = periodIndexAdapter.fromJson(reader)
                1 -> score = scoreAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("score", "score", reader)

                2 -> {
                    periodType = periodTypeAdapter.fromJson(reader)
                    // period_type was present, so its default value is not used
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bit 2 from -1 gives 0xFFFFFFFB, which is -5, so this branch runs exactly when
        // period_type appeared, even as null, and its value is used as given.
        if (mask0 == -5) {
            return PeriodScoreDto(
                    periodIndex = periodIndex,
                    score = score ?: throw JsonErrors.missingProperty("score", "score", reader),
                    periodType = periodType
            )
        }
        // Fall back to the synthetic constructor that applies the default for period_type
        val localConstructor: Constructor<PeriodScoreDto> = this.constructorRef
                ?: PeriodScoreDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        ScoreDto::class.java, String::class.java, Int::class.javaPrimitiveType,
                        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask, still -1 here, tells the constructor which parameters take their defaults;
        // score is checked before the call, so a missing score still throws missingProperty.
        return localConstructor.newInstance(
                periodIndex,
                score ?: throw JsonErrors.missingProperty("score", "score", reader),
                periodType,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: PeriodScoreDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("period_index")
        periodIndexAdapter.toJson(writer, value.periodIndex)
        writer.name("score")
        scoreAdapter.toJson(writer, value.score)
        writer.name("period_type")
        periodTypeAdapter.toJson(writer, value.periodType)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PeriodScoreDto").append(')')
    }
}
