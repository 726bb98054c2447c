/*
 * Converts BetComboSelectionDto to and from JSON with Moshi's streaming reader and writer, using
 * delegate adapters fetched from the Moshi instance at construction. fromJson gathers each known
 * key into a nullable local and builds the DTO only after the object closes, so missing required
 * keys are detected at that point.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BetComboSelectionDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<BetComboSelectionDto>() {
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("BetComboSelectionDto").append(')')
        }

    /**
     * The index of each name here is the number matched in fromJson's when branches, so adding or
     * reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selection_label", "market_id",
        "market_label", "result", "selection_id")

    /**
     * Shared by both required text fields. A null it returns is turned into an error by the
     * caller.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.javaObjectType,
        emptySet(), "selectionLabel")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.javaObjectType, emptySet(), "marketId")

    /**
     * Nullable, so a JSON null for selection_id leaves selectionId null instead of failing.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "selectionId")

    public override fun fromJson(reader: JsonReader): BetComboSelectionDto {
        // Locals start null, so after the loop a still-null required field means its key never
        // appeared.
        var selectionLabel: String? = null
        var marketId: String? = null
        var marketLabel: String? = null
        var result: String? = null
        var selectionId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A selection_label that is present but null fails here with unexpectedNull.
                    // This is a different error from the missingProperty raised after the loop.
                    selectionLabel = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("selectionLabel", "selection_label",
                            reader)
                }
                1 -> {

                    marketId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    marketLabel = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("marketLabel", "market_label", reader)
                }
                3 -> {
                    result = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    selectionId = longAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"selection_label":"A","market_label":"M","extra":1} the extra key is skipped, and
        // marketId, result and selectionId end up null. Leave out market_label and missingProperty
        // is thrown here instead.
        return BetComboSelectionDto(
            selectionLabel = selectionLabel ?: throw
                    Util.missingProperty("selectionLabel", "selection_label", reader),
            marketId = marketId,
            marketLabel = marketLabel ?: throw
                    Util.missingProperty("marketLabel", "market_label", reader),
            result = result,
            selectionId = selectionId,
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: BetComboSelectionDto?) {
        if (`value`== null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all five keys in options order, each through the same delegate used to read it,
        // so the output can be read back by fromJson.
        writer.beginObject()
        writer.name("selection_label")
        stringAdapter.toJson(writer, `value`.selectionLabel)
        writer.name("market_id")
        nullableStringAdapter.toJson(writer, `value`.marketId)
        writer.name("market_label")
        stringAdapter.toJson(writer, `value`.marketLabel)
        writer.name("result")
        nullableStringAdapter.toJson(writer, `value`.result)
        writer.name("selection_id")
        longAdapter.toJson(writer, `value`.selectionId)
        writer.endObject()
    }
}
