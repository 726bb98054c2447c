/*
 * Converts bet-edition responses between JSON and BetEditionResponseDto with Moshi, using one
 * child adapter per value type that is built once in the constructor and reused on every call.
 * fromJson walks the object key by key, matches each name against options by index, and sends the
 * value to the matching adapter. It builds the DTO only after endObject, so required fields are
 * checked once every key has been seen. toJson writes the same thirteen keys in options order, so
 * the JSON key "peltaRix" maps to boostedOdds and "mbbPercent" maps to multiplusPercent in both
 * directions.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

public class BetEditionResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BetEditionResponseDto>() {
    /**
     * selectName returns a key's position in this list, so this order must stay in step with the
     * when branches in fromJson; for example, "isFreebet" is position 9 and fills freebet.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "betType",
        "betError", "odds", "peltaRix", "stake", "winnings", "freebetWinnings", "mbbPercent",
        "isFreebet", "betSelections", "status", "placementDelay")

    /**
     * Shared by id and betType, which are both read and written as non-null strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val betErrorAdapter: JsonAdapter<EditBetErrorDto?> =
        moshi.adapter(EditBetErrorDto::class.java, emptySet(), "betErrorDto")

    /**
     * Built on the boxed Double type so it can return null, and shared by odds, boostedOdds,
     * winnings, freebetWinnings and mbbPercent.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "odds")

    private val stakeAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "stake")

    private val freebetAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "freebet")

    /**
     * The element type is passed through Types.newParameterizedType so that each list element is
     * read as a BetEditionSelectionResponseDto.
     */
    private val selectionsAdapter: JsonAdapter<List<BetEditionSelectionResponseDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BetEditionSelectionResponseDto::class.java), emptySet(), "selections")

    private val statusAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    private val placementDelayAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "placementDelay")

    /**
     * Each local starts as null, which means the key has not been seen yet; if a key repeats, the
     * later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): BetEditionResponseDto {
        var id: String? = null
        var betType: String? = null
        var betError: EditBetErrorDto? = null
        var odds: Double? = null
        var boostedOdds: Double? = null
        var stake: Double? = null
        var winnings: Double? = null
        var freebetWinnings: Double? = null
        var mbbPercent: Double? = null
        var freebet: Boolean? = null
        var selections: List<BetEditionSelectionResponseDto>? = null
        var status: Int? = null
        var placementDelay: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options give -1, and both the name and its value are
                    // skipped so unknown fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required field that is given as JSON null fails here with unexpectedNull,
                // which names both the Kotlin property and the JSON key.
                0 -> id = idAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id",
                    "id", reader)

                1 -> betType = idAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("betType",
                    "betType", reader)

                // Optional fields accept JSON null, so an explicit null and an absent key both
                // leave the local as null.
                2 -> betError = betErrorAdapter.fromJson(reader)
                3 -> odds = nullableDoubleAdapter.fromJson(reader)
                4 -> boostedOdds = nullableDoubleAdapter.fromJson(reader)
                5 -> stake = stakeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("stake",
                    "stake", reader)

                6 -> winnings = nullableDoubleAdapter.fromJson(reader)
                7 -> freebetWinnings = nullableDoubleAdapter.fromJson(reader)
                8 -> mbbPercent = nullableDoubleAdapter.fromJson(reader)
                9 -> freebet = freebetAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("freebet",
                    "isFreebet", reader)

                10 -> selections = selectionsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("selections",
                    "betSelections", reader)

                11 -> status = statusAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
                    "status", reader)

                12 -> placementDelay = placementDelayAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields that are absent from the object are reported here with missingProperty,
        // after the whole object has been consumed.
        return BetEditionResponseDto(
            id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
            betType = betType ?: throw JsonErrors.missingProperty("betType", "betType",
                reader),
            betErrorDto = betError,
            odds = odds,
            boostedOdds = boostedOdds,
            stake = stake ?: throw JsonErrors.missingProperty("stake", "stake",
                reader),
            winnings = winnings,
            freebetWinnings = freebetWinnings,
            multiplusPercent = mbbPercent,
            freebet = freebet ?: throw JsonErrors.missingProperty("freebet", "isFreebet", reader),
            selections = selections ?: throw JsonErrors.missingProperty("selections", "betSelections",
                reader),
            status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
            placementDelay = placementDelay
        )
    }

    /**
     * Writes every key, including optional ones whose value is null; whether a null is emitted or
     * dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BetEditionResponseDto?) {
        if (value == null)  {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("betType")
        idAdapter.toJson(writer, value.betType)
        writer.name("betError")
        betErrorAdapter.toJson(writer, value.betErrorDto)
        writer.name("odds")
        nullableDoubleAdapter.toJson(writer, value.odds)
        writer.name("peltaRix")
        nullableDoubleAdapter.toJson(writer, value.boostedOdds)
        writer.name("stake")
        stakeAdapter.toJson(writer, value.stake)
        writer.name("winnings")
        nullableDoubleAdapter.toJson(writer, value.winnings)
        writer.name("freebetWinnings")
        nullableDoubleAdapter.toJson(writer, value.freebetWinnings)
        writer.name("mbbPercent")
        nullableDoubleAdapter.toJson(writer, value.multiplusPercent)
        writer.name("isFreebet")
        freebetAdapter.toJson(writer, value.freebet)
        writer.name("betSelections")
        selectionsAdapter.toJson(writer, value.selections)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("placementDelay")
        placementDelayAdapter.toJson(writer, value.placementDelay)
        writer.endObject()
    }

    /**
     * The capacity 43 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 21 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(43).append("GeneratedJsonAdapter(").append("BetEditionResponseDto").append(')').toString()
    }
}
