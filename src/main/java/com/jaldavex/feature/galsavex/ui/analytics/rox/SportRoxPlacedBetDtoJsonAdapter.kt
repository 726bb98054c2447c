/*
 * Converts SportRoxPlacedBetDto to and from JSON with Moshi, and decodes the selections list with
 * the element adapter Moshi supplies for SportRoxDorroTiaDto. fromJson collects each recognised
 * key into a local and skips unknown keys. It then builds the DTO with one direct constructor
 * call, with no default-argument handling. Stake and selections are the only required keys: an
 * explicit null or a missing key raises a JsonErrors exception. toJson emits all six keys in the
 * order of the options table.
 */
package com.jaldavex.feature.galsavex.ui.analytics.rox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

class SportRoxPlacedBetDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SportRoxPlacedBetDto>() {
    /**
     * Each name's position is the index fromJson branches on, so any change here must be matched
     * there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "bet_id",
            "odds",
            "stake",
            "system_type",
            "is_combipulse",
            "selections",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "betId",
        )

    /**
     * Boxed Double so odds may decode to null, unlike stake, which uses the primitive adapter
     * below.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "odds",
        )

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "stake",
        )

    /**
     * Boxed Boolean so is_combipulse may decode to null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isCombipulse",
        )

    /**
     * Decodes a JSON array of selection objects, delegating each element to Moshi's adapter for
     * SportRoxDorroTiaDto.
     */
    private val selectionsAdapter: JsonAdapter<List<SportRoxDorroTiaDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SportRoxDorroTiaDto::class.java,
            ),
            emptySet(),
            "selections",
        )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SportRoxPlacedBetDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SportRoxPlacedBetDto {
        // All locals start null. A key that never appears leaves its local null, which is
        // acceptable for the nullable fields and fails construction for stake and selections.
        var stakeValue: Double? = null
        var bodyId: String? = null
        var oddsValue: Double? = null
        var systemType: String? = null
        var isCombipulse: Boolean? = null
        var selections: List<SportRoxDorroTiaDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bodyId = stringAdapter.fromJson(reader)
                1 -> oddsValue = nullableDoubleAdapter.fromJson(reader)
                // An explicit JSON null for stake is rejected here; a missing stake is caught only
                // when the DTO is built.
                2 -> stakeValue = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "stake",
                    "stake",
                    reader,
                )
                3 -> systemType = stringAdapter.fromJson(reader)
                4 -> isCombipulse = nullableBooleanAdapter.fromJson(reader)
                5 -> selections = selectionsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "selections",
                    "selections",
                    reader,
                )
                -1 -> {
                    // The unknown name and its value are both consumed, so parsing continues at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent nullable keys become null properties; an absent stake or selections throws
        // missingProperty after the whole object has been read.
        return SportRoxPlacedBetDto(
            betId = bodyId,
            odds = oddsValue,
            stake = stakeValue ?: throw JsonErrors.missingProperty("stake", "stake", reader),
            systemType = systemType,
            isCombipulse = isCombipulse,
            selections = selections ?: throw JsonErrors.missingProperty("selections", "selections", reader),
        )
    }

    /**
     * Writes all six properties under their JSON names; a null DTO is rejected and needs the
     * nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, `value`: SportRoxPlacedBetDto?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bet_id")
        stringAdapter.toJson(writer, `value`.betId)
        writer.name("odds")
        nullableDoubleAdapter.toJson(writer, `value`.odds)
        writer.name("stake")
        doubleAdapter.toJson(writer, `value`.stake)
        writer.name("system_type")
        stringAdapter.toJson(writer, `value`.systemType)
        writer.name("is_combipulse")
        nullableBooleanAdapter.toJson(writer, `value`.isCombipulse)
        writer.name("selections")
        selectionsAdapter.toJson(writer, `value`.selections)
        writer.endObject()
    }
}
