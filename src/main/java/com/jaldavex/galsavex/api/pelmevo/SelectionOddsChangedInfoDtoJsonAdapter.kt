/*
 * Converts a SelectionOddsChangedInfoDto to and from a JSON object with three numeric fields,
 * newOdds, newWinnings and stake, using Moshi. Reading stores each field in a nullable local and
 * builds the DTO only after the object is closed. Writing emits the three fields in a fixed order.
 * Both directions share one Double adapter.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class SelectionOddsChangedInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SelectionOddsChangedInfoDto>() {
    /**
     * selectName returns the position of the matched name: 0 for newOdds, 1 for newWinnings and 2
     * for stake. If these names are reordered, the branches in fromJson must change with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("newOdds", "newWinnings", "stake")

    /**
     * This one Double adapter reads and writes all three fields.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "newOdds")

    override fun fromJson(reader: JsonReader): SelectionOddsChangedInfoDto {
        var newOdds: Double? = null
        var newWinnings: Double? = null
        var stake: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once rather than treated as an absent
                // field.
                0 -> newOdds = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("newOdds", "newOdds", reader)
                1 -> newWinnings = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("newWinnings", "newWinnings", reader)
                2 -> stake = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("stake", "stake", reader)
                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so the name and
                    // its value are both skipped, and extra fields in the payload don't stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null was never present in the object. The missing-property error
        // names the first such field, checked in the order newOdds, newWinnings, stake.
        return SelectionOddsChangedInfoDto(
            newOdds = newOdds ?: throw JsonErrors.missingProperty("newOdds", "newOdds", reader),
            newWinnings = newWinnings ?: throw JsonErrors.missingProperty("newWinnings", "newWinnings", reader),
            stake = stake ?: throw JsonErrors.missingProperty("stake", "stake", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SelectionOddsChangedInfoDto?) {
        // A null value can't be written here, so callers that need null output must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newOdds")
        doubleAdapter.toJson(writer, value.newOdds)
        writer.name("newWinnings")
        doubleAdapter.toJson(writer, value.newWinnings)
        writer.name("stake")
        doubleAdapter.toJson(writer, value.stake)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(")
                .append("SelectionOddsChangedInfoDto")
            append(')')
        }
    }
}
