/*
 * Converts BettingIncidentDto to and from a JSON object with the keys "id", "bet" and
 * "adjustment". The nested bet and adjustment objects go to adapters supplied by the Moshi
 * instance, so AdjustmentDto goes through its own adapter and from there into AmountDto. When
 * reading, all three keys are required and must be non-null. Unknown keys are skipped and key
 * order is free. Writing always emits the three keys in that fixed order.
 */
package com.jaldavex.feature.evretix.data.model

import com.jaldavex.match.data.api.bet.BetResponseDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.JsonErrors

class BettingIncidentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BettingIncidentDto>() {

    /**
     * Branches 0, 1 and 2 map to these names by position, so adding or reordering a name means
     * updating the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "bet",
        "adjustment"
    )

    /**
     * Reads the JSON "id" string, which the Kotlin side calls approvalId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "approvalId")

    private val betResponseDtoAdapter: JsonAdapter<BetResponseDto> =
        moshi.adapter(BetResponseDto::class.java, emptySet(), "bet")

    private val adjustmentDtoAdapter: JsonAdapter<AdjustmentDto> =
        moshi.adapter(AdjustmentDto::class.java, emptySet(), "adjustment")

    override fun toJson(writer: JsonWriter, value: BettingIncidentDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.approvalId)

        writer.name("bet")
        betResponseDtoAdapter.toJson(writer, value.bet)

        writer.name("adjustment")
        adjustmentDtoAdapter.toJson(writer, value.adjustment)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BettingIncidentDto {
        // Each local stays null until its key is read, so the final constructor call can detect
        // absent keys.
        var approvalId: String? = null
        var bet: BetResponseDto? = null
        var adjustment: AdjustmentDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    approvalId = stringAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("approvalId", "id", reader)
                }
                1 -> {
                    bet = betResponseDtoAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("bet", "bet", reader)
                }
                2 -> {
                    adjustment = adjustmentDtoAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("adjustment", "adjustment", reader)
                }
                else -> {
                    // A -1 from selectName leaves the name unread, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each error pairs the Kotlin name with the JSON name, for example approvalId with id.
        return BettingIncidentDto(
            approvalId = approvalId ?: throw JsonErrors.missingProperty("approvalId", "id", reader),
            bet = bet ?: throw JsonErrors.missingProperty("bet", "bet", reader),
            adjustment = adjustment ?: throw JsonErrors.missingProperty("adjustment", "adjustment", reader)
        )
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("EvreTixDto").append(')') }
    }
}
