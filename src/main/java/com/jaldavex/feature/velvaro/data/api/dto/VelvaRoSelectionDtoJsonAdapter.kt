/*
 * Converts VelvaRoSelectionDto to and from JSON by hand with Moshi's streaming reader and writer.
 * fromJson matches each incoming key against a fixed options table and passes its value to a
 * delegate adapter for that value's type. It keeps the results in local variables until the object
 * closes, then checks the four required fields before it builds the DTO. toJson writes all
 * thirteen keys in the table's order. The delegate adapters are built once in the constructor from
 * the given Moshi instance and are reused on every call.
 */
package com.jaldavex.feature.velvaro.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VelvaRoSelectionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VelvaRoSelectionDto>() {
    /**
     * selectName returns the position of the matched name in this list, so the when branches in
     * fromJson depend on this exact order; "status", for example, is index 7.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "is_pelladex_eligible",
            "is_boosted_odds",
            "is_cashoutable",
            "is_eligible_boost",
            "is_handicap_display",
            "is_outright",
            "keys",
            "status",
            "selection_name",
            "selection_id",
            "market_name",
            "market_id",
            "is_live",
        )

    /**
     * One boxed Boolean adapter serves all seven Boolean properties, so the name passed here
     * belongs only to the first of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isPelladexEligible",
        )

    private val listOfStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "keys",
        )

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "status",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "selectionName",
        )

    /**
     * Shared by selectionId and marketId, and built from the primitive long type, unlike the boxed
     * types used for Boolean and Int.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "selectionId",
        )

    /**
     * Keys may arrive in any order, and a key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): VelvaRoSelectionDto {
        var isPelladexEligible: Boolean? = null
        var isPeltaRix: Boolean? = null
        var isCashoutable: Boolean? = null
        var isEligibleBoost: Boolean? = null
        var isHandicapDisplay: Boolean? = null
        var isOutright: Boolean? = null
        var keys: List<String?>? = null
        var status: Int? = null
        var selectionName: String? = null
        var selectionId: Long? = null
        var marketName: String? = null
        var marketId: Long? = null
        var isLive: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1: in {"status":1,"foo":2}, "status" matches index 7, while
            // "foo" is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> isPelladexEligible = booleanAdapter.fromJson(reader)
                1 -> isPeltaRix = booleanAdapter.fromJson(reader)
                2 -> isCashoutable = booleanAdapter.fromJson(reader)
                3 -> isEligibleBoost = booleanAdapter.fromJson(reader)
                4 -> isHandicapDisplay = booleanAdapter.fromJson(reader)
                5 -> isOutright = booleanAdapter.fromJson(reader)
                6 -> keys = listOfStringAdapter.fromJson(reader)
                7 -> status = integerAdapter.fromJson(reader)
                // A JSON null in any of the four required fields fails at once through
                // Util.unexpectedNull, which names both the property and its JSON key.
                8 -> selectionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectionName", "selection_name", reader)
                9 -> selectionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectionId", "selection_id", reader)
                10 -> marketName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketName", "market_name", reader)
                11 -> marketId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketId", "market_id", reader)
                12 -> isLive = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run after endObject because a required key may appear anywhere in the
        // object; an input with no "selection_id" gets through the loop and fails here with
        // Util.missingProperty.
        if (selectionName == null) throw Util.missingProperty("selectionName", "selection_name", reader)
        if (selectionId == null) throw Util.missingProperty("selectionId", "selection_id", reader)
        if (marketName == null) throw Util.missingProperty("marketName", "market_name", reader)
        if (marketId == null) throw Util.missingProperty("marketId", "market_id", reader)

        // Here the four required locals are known to be non-null, and each optional field stays
        // null if its key was absent.
        return VelvaRoSelectionDto(
            isPelladexEligible = isPelladexEligible,
            isPeltaRix = isPeltaRix,
            isCashoutable = isCashoutable,
            isEligibleBoost = isEligibleBoost,
            isHandicapDisplay = isHandicapDisplay,
            isOutright = isOutright,
            keys = keys,
            status = status,
            selectionName = selectionName,
            selectionId = selectionId!!.toLong(),
            marketName = marketName,
            marketId = marketId!!.toLong(),
            isLive = isLive,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VelvaRoSelectionDto?,
    ) {
        // A null DTO is rejected rather than written as JSON null; callers who need null must wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key name is written in the options table's order, and each value goes to the
        // delegate that matches its type.
        writer.beginObject()
        writer.name("is_pelladex_eligible")
        booleanAdapter.toJson(writer, value_.isPelladexEligible)
        writer.name("is_boosted_odds")
        booleanAdapter.toJson(writer, value_.isPeltaRix)
        writer.name("is_cashoutable")
        booleanAdapter.toJson(writer, value_.isCashoutable)
        writer.name("is_eligible_boost")
        booleanAdapter.toJson(writer, value_.isEligibleBoost)
        writer.name("is_handicap_display")
        booleanAdapter.toJson(writer, value_.isHandicapDisplay)
        writer.name("is_outright")
        booleanAdapter.toJson(writer, value_.isOutright)
        writer.name("keys")
        listOfStringAdapter.toJson(writer, value_.keys)
        writer.name("status")
        integerAdapter.toJson(writer, value_.status)
        writer.name("selection_name")
        stringAdapter.toJson(writer, value_.selectionName)
        writer.name("selection_id")
        longAdapter.toJson(writer, value_.selectionId)
        writer.name("market_name")
        stringAdapter.toJson(writer, value_.marketName)
        writer.name("market_id")
        longAdapter.toJson(writer, value_.marketId)
        writer.name("is_live")
        booleanAdapter.toJson(writer, value_.isLive)
        writer.endObject()
    }

    /**
     * Returns the fixed text "GeneratedJsonAdapter(VelvaRoSelectionDto)"; 44 is only the builder's
     * initial capacity.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(")
            append("VelvaRoSelectionDto")
            append(')')
        }
}
