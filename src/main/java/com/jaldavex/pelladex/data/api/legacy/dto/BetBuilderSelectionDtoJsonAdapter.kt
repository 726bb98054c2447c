/*
 * Converts one selection between JSON and BetBuilderSelectionDto. fromJson reads each key by its
 * options index into a nullable local. It throws the JsonErrors exception when id, name or odds is
 * JSON null, and again after endObject when any of them never appeared. The four optional values
 * stay null when missing. toJson writes the same seven keys in the same order, sending isAvailable
 * back under is_pelladex_available.
 */
package com.jaldavex.pelladex.data.api.legacy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors

public class BetBuilderSelectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetBuilderSelectionDto>() {
    /**
     * The when branches in fromJson rely on this index order; is_pelladex_available maps to
     * isAvailable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name", "odds", "bet_trend", "is_live", "keys", "is_pelladex_available")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Double::class.java is Kotlin's primitive double, so odds uses Moshi's primitive adapter,
     * while betTrend uses the boxed Integer adapter so JSON null can be read.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "odds")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "betTrend")

    /**
     * Shared by is_live and is_pelladex_available; the label passed here names only the first
     * use.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isLive")

    /**
     * Keys are optional: a null or missing keys entry leaves the field null rather than an empty
     * list.
     */
    private val keysAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "keys")

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PellaDexSelectionDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): BetBuilderSelectionDto {
        var id: Long? = null
        var name: String? = null
        var odds: Double? = null
        var betTrend: Int? = null
        var isLive: Boolean? = null
        var keys: List<String>? = null
        var isAvailable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("name", "name", reader)
                // Example: {"id":7,"name":"Over","odds":1.85,"extra":0} reads id 7, name Over and
                // odds 1.85. It skips extra and leaves betTrend, isLive, keys and isAvailable
                // null.
                2 -> odds = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("odds", "odds", reader)
                3 -> betTrend = nullableIntAdapter.fromJson(reader)
                4 -> isLive = nullableBooleanAdapter.fromJson(reader)
                5 -> keys = keysAdapter.fromJson(reader)
                // Uses the same adapter as is_live; the separate index keeps the two flags apart.
                6 -> isAvailable = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped whole, value included, so new fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Missing required keys are checked in the order id, name, odds, so the first absent one
        // is the one reported.
        return BetBuilderSelectionDto(id = id ?: throw JsonErrors.missingProperty("id", "id", reader), name = name ?:
                throw JsonErrors.missingProperty("name", "name", reader), odds = odds ?: throw JsonErrors.missingProperty("odds",
                "odds", reader), betTrend = betTrend, isLive = isLive, keys = keys, isAvailable = isAvailable)
    }

    public override fun toJson(writer: JsonWriter, value_: BetBuilderSelectionDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("odds")
        doubleAdapter.toJson(writer, value_.odds)
        writer.name("bet_trend")
        nullableIntAdapter.toJson(writer, value_.betTrend)
        writer.name("is_live")
        nullableBooleanAdapter.toJson(writer, value_.isLive)
        writer.name("keys")
        keysAdapter.toJson(writer, value_.keys)
        // Written under the JSON name, not the property name, so fromJson reads it back into
        // isAvailable.
        writer.name("is_pelladex_available")
        nullableBooleanAdapter.toJson(writer, value_.isAvailable)
        writer.endObject()
    }
}
