/*
 * Reads and writes BetEditionSelectionRequestDto as JSON with Moshi, mapping the property id to
 * the key "selectionId". fromJson collects values key by key into locals and then builds the DTO
 * after endObject, failing if selectionId or odds is null or absent. toJson writes all four keys
 * in a fixed order.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class BetEditionSelectionRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BetEditionSelectionRequestDto>() {
    /**
     * These positions match the when branches in fromJson: "selectionId" is 0 and "matchId" is 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("selectionId", "odds", "marketId", "matchId")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val oddsAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "odds")

    /**
     * Shared by marketId and matchId, both of which may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "marketId")

    override fun fromJson(reader: JsonReader): BetEditionSelectionRequestDto {
        var id: String? = null
        var odds: Double? = null
        var marketId: String? = null
        var matchId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1 and are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // JSON null for a required key fails at once with unexpectedNull; if a key
                // repeats, its last value is kept.
                0 -> id = idAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id",
                    "selectionId", reader)

                1 -> odds = oddsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("odds",
                    "odds", reader)

                2 -> marketId = nullableStringAdapter.fromJson(reader)
                3 -> matchId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absent required keys are reported only here, once the whole object has been consumed.
        var result0 = BetEditionSelectionRequestDto(
            id = id ?: throw JsonErrors.missingProperty("id", "selectionId", reader),
            odds = odds ?: throw JsonErrors.missingProperty("odds", "odds", reader),
            marketId = marketId,
            matchId = matchId
        )
        result0 = result0
        return result0
    }

    override fun toJson(writer: JsonWriter, value: BetEditionSelectionRequestDto?) {
        // A null DTO is refused here; callers that need null support wrap this adapter with
        // nullSafe().
        if (value == null)  {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectionId")
        idAdapter.toJson(writer, value.id)
        writer.name("odds")
        oddsAdapter.toJson(writer, value.odds)
        writer.name("marketId")
        nullableStringAdapter.toJson(writer, value.marketId)
        writer.name("matchId")
        nullableStringAdapter.toJson(writer, value.matchId)
        writer.endObject()
    }

    override fun toString(): String {
        // 51 is the exact length of the result: 21 characters for the prefix, 29 for the type name
        // and 1 for the closing parenthesis.
        return StringBuilder(51).append("GeneratedJsonAdapter(").append("BetEditionSelectionRequestDto").append(')').toString()
    }
}
