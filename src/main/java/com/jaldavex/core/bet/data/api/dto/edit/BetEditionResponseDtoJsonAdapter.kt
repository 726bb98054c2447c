/*
 * Converts a bet-edition response between JSON and BetEditionResponseDto with Moshi. fromJson
 * reads the object's names in any order. It uses the index that selectName finds in options to
 * pick a local slot and one of the shared sub-adapters, and it skips names that are not listed.
 * After the object closes it builds the DTO and fails if any of the five required fields (id,
 * betType, isFreebet, betSelections, status) never appeared; the other eight stay null. toJson
 * writes the same thirteen names back in options order.
 */
package com.jaldavex.core.bet.data.api.dto.edit

import app.bet.model.BetStatus as AmountViewState
import com.jaldavex.core.bet.data.api.dto.BetErrorDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class BetEditionResponseDtoJsonAdapter(moshi: Moshi)
    : JsonAdapter<BetEditionResponseDto>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson rely on this order. For example, index 7 is "peltaRix", whose value goes into
     * boostedOdds, and reordering names without renumbering the branches would send values into
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "betType", "isFreebet", "betSelections", "status", "betError", "odds",
            "peltaRix", "stake", "winnings", "freebetWinnings", "mbbPercent",
            "placementDelay")

    /**
     * One string adapter serves both id and betType, and the last argument only labels the
     * property in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "freebet")
    private val selectionsAdapter = moshi.adapter<List<BetEditionSelectionResponseDto>>(
            Types.newParameterizedType(List::class.java, BetEditionSelectionResponseDto::class.java), emptySet(), "selections")
    private val statusAdapter: JsonAdapter<AmountViewState> = moshi.adapter(AmountViewState::class.java, emptySet(), "status")
    private val betErrorAdapter: JsonAdapter<BetErrorDto> = moshi.adapter(BetErrorDto::class.java, emptySet(), "betErrorDto")
    /**
     * javaObjectType asks for the boxed java.lang.Double so that JSON null reads as a Kotlin null,
     * and this one adapter is reused for all six decimal fields.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "odds")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "placementDelay")

    override fun toString(): String = "GeneratedJsonAdapter(${"BetEditionResponseDto"})"

    override fun fromJson(reader: JsonReader): BetEditionResponseDto {
        // Each value goes into a nullable local first because names can arrive in any order; null
        // means the name has not been seen yet.
        var id: String? = null
        var betType: String? = null
        var freebet: Boolean? = null
        var selections: List<BetEditionSelectionResponseDto>? = null
        var status: AmountViewState? = null
        var betErrorDto: BetErrorDto? = null
        var odds: Double? = null
        var boostedOdds: Double? = null
        var stake: Double? = null
        var winnings: Double? = null
        var freebetWinnings: Double? = null
        var mbbPercent: Double? = null
        var placementDelay: Long? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for an unlisted name.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once, while a missing
                    // key is caught only after the loop.
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    betType = stringAdapter.fromJson(reader)
                    if (betType == null) {
                        throw unexpectedNull("betType", "betType", reader)
                    }
                }
                2 -> {
                    freebet = booleanAdapter.fromJson(reader)
                    if (freebet == null) {
                        throw unexpectedNull("freebet", "isFreebet", reader)
                    }
                }
                3 -> {
                    selections = selectionsAdapter.fromJson(reader)
                    if (selections == null) {
                        throw unexpectedNull("selections", "betSelections", reader)
                    }
                }
                4 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw unexpectedNull("status", "status", reader)
                    }
                }
                // From here on every field is optional, so a null or absent value stays null.
                5 -> betErrorDto = betErrorAdapter.fromJson(reader)
                6 -> odds = nullableDoubleAdapter.fromJson(reader)
                7 -> boostedOdds = nullableDoubleAdapter.fromJson(reader)
                8 -> stake = nullableDoubleAdapter.fromJson(reader)
                9 -> winnings = nullableDoubleAdapter.fromJson(reader)
                10 -> freebetWinnings = nullableDoubleAdapter.fromJson(reader)
                11 -> mbbPercent = nullableDoubleAdapter.fromJson(reader)
                12 -> placementDelay = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are consumed together with their values, including nested
                    // ones, so extra fields from the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Arguments are positional and must follow the constructor order. For example, {"id":"a"}
        // alone throws missingProperty for betType.
        return BetEditionResponseDto(
            id ?: throw missingProperty("id", "id", reader),
            betType ?: throw missingProperty("betType", "betType", reader),
            freebet ?: throw missingProperty("freebet", "isFreebet", reader),
            selections ?: throw missingProperty("selections", "betSelections", reader),
            status ?: throw missingProperty("status", "status", reader),
            betErrorDto,
            odds,
            boostedOdds,
            stake,
            winnings,
            freebetWinnings,
            mbbPercent,
            placementDelay
        )
    }

    override fun toJson(writer: JsonWriter, value_: BetEditionResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("betType")
        stringAdapter.toJson(writer, value_.betType)

        writer.name("isFreebet")
        booleanAdapter.toJson(writer, value_.freebet)

        writer.name("betSelections")
        selectionsAdapter.toJson(writer, value_.selections)

        writer.name("status")
        statusAdapter.toJson(writer, value_.status)

        writer.name("betError")
        betErrorAdapter.toJson(writer, value_.betErrorDto)

        writer.name("odds")
        nullableDoubleAdapter.toJson(writer, value_.odds)

        // boostedOdds is written under "peltaRix", the key fromJson reads it from, so its value
        // survives a round trip.
        writer.name("peltaRix")
        nullableDoubleAdapter.toJson(writer, value_.boostedOdds)

        writer.name("stake")
        nullableDoubleAdapter.toJson(writer, value_.stake)

        writer.name("winnings")
        nullableDoubleAdapter.toJson(writer, value_.winnings)

        writer.name("freebetWinnings")
        nullableDoubleAdapter.toJson(writer, value_.freebetWinnings)

        writer.name("mbbPercent")
        nullableDoubleAdapter.toJson(writer, value_.multiplusPercent)

        writer.name("placementDelay")
        nullableLongAdapter.toJson(writer, value_.placementDelay)

        writer.endObject()
    }
}
