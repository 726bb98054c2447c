/*
 * Converts between JSON objects and EndedResponseDto using adapters fetched once from the Moshi
 * instance passed in. fromJson walks the object's keys in whatever order they arrive, matches each
 * against the options list by index and stores its value in a local, skipping unknown keys. After
 * the object closes, any required field still unset causes a missingProperty error, and the locals
 * are passed by position to the EndedResponseDto constructor. toJson writes all eighteen keys in a
 * fixed order through the same adapters used for reading.
 */
package com.jaldavex.match.data.api.bet

import com.jaldavex.feature.cashout.data.model.EndedCashoutValueDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

class EndedResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EndedResponseDto>() {
    /**
     * A key's position here is the number selectName returns for it, and the when branches in
     * fromJson are keyed by those numbers, so inserting or reordering a key shifts every later
     * branch; for example stake is at index 7 and is read by branch 7, and cashout_value is at
     * index 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "bet_reference", "bet_type", "placed_date_utc", "closed_date_utc", "result", "odds", "stake",
        "tax_on_stake", "winnings", "tax_on_winnings", "mbb_percent", "mbb_amount", "is_freebet",
        "system_info", "bet_selections", "cashout_value", "mbb_freebet_amount")
    /**
     * Each adapter is looked up once and reused for every read and write; the last argument labels
     * the property in Moshi's lookup errors.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")
    /**
     * One String adapter serves all three required text fields, bet_reference, bet_type and
     * placed_date_utc, although its label names only betReference.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "betReference")
    /**
     * Used for closed_date_utc and result, which may be absent or null and then stay null in the
     * result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "closedDateUTC")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "odds")
    /**
     * javaObjectType asks Moshi for the boxed Double, so a JSON null reads as null; this single
     * adapter handles all six optional amounts, from tax_on_stake through mbb_freebet_amount.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "taxOnStake")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isFreebet")
    private val systemInfoDtoAdapter: JsonAdapter<SystemInfoDto?> = moshi.adapter(SystemInfoDto::class.java,
        emptySet(), "systemInfo")
    /**
     * newParameterizedType builds the full List<DorroTiaDto> type so Moshi resolves an element
     * adapter instead of treating it as a raw List.
     */
    private val betSelectionsAdapter: JsonAdapter<List<DorroTiaDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        DorroTiaDto::class.java), emptySet(), "betSelections")
    private val cashoutValueAdapter: JsonAdapter<EndedCashoutValueDto?> = moshi.adapter(EndedCashoutValueDto::class.java,
        emptySet(), "cashoutValue")

    override fun toString(): String = "GeneratedJsonAdapter(EndedResponseDto)"

    /**
     * Each local starts null, and a null after the loop means the key never appeared. A key that
     * appears twice is read twice, and the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): EndedResponseDto {
        reader.beginObject()
        var id: Long? = null
        var betReference: String? = null
        var betType: String? = null
        var placedDateUTC: String? = null
        var closedDateUTC: String? = null
        var result: String? = null
        var odds: Double? = null
        var stake: Double? = null
        var taxOnStake: Double? = null
        var winnings: Double? = null
        var taxOnWinnings: Double? = null
        var mbbPercentage: Double? = null
        var mbbAmount: Double? = null
        var isFreebet: Boolean? = null
        var systemInfo: SystemInfoDto? = null
        var betSelections: List<DorroTiaDto>? = null
        var cashoutValue: EndedCashoutValueDto? = null
        var mbbFreebetAmount: Double? = null
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name not in the list.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the unmatched name and its value are consumed so the reader is
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.longAdapter.fromJson(reader)
                    // A required field whose adapter returns null fails at once with
                    // unexpectedNull, naming both the Kotlin property and the JSON key; every
                    // required key below follows this pattern.
                    if (id == null) {
                        val exception: JsonDataException = JsonErrors.unexpectedNull("id", "id", reader)
                        throw exception
                    }
                }
                1 -> {
                    betReference = this.stringAdapter.fromJson(reader)
                    if (betReference == null) {
                        val exception: JsonDataException = JsonErrors.unexpectedNull("betReference", "bet_reference", reader)
                        throw exception
                    }
                }
                2 -> {
                    betType = this.stringAdapter.fromJson(reader)
                    if (betType == null) {
                        val exception: JsonDataException = JsonErrors.unexpectedNull("betType", "bet_type", reader)
                        throw exception
                    }
                }
                3 -> {
                    placedDateUTC = this.stringAdapter.fromJson(reader)
                    if (placedDateUTC == null) {
                        val exception: JsonDataException = JsonErrors.unexpectedNull("placedDateUTC", "placed_date_utc", reader)
                        throw exception
                    }
                }
                // Optional fields keep whatever the nullable adapter returns, so an explicit null
                // and an absent key end the same way.
                4 -> closedDateUTC = this.nullableStringAdapter.fromJson(reader)
                5 -> result = this.nullableStringAdapter.fromJson(reader)
                6 -> {
                    odds = this.doubleAdapter.fromJson(reader)
                    if (odds == null) {
                        val exception: JsonDataException = JsonErrors.unexpectedNull("odds", "odds", reader)
                        throw exception
                    }
                }
                7 -> {
                    stake = this.doubleAdapter.fromJson(reader)
                    if (stake == null) {
                        val exception: JsonDataException = JsonErrors.unexpectedNull("stake", "stake", reader)
                        throw exception
                    }
                }
                8 -> taxOnStake = this.nullableDoubleAdapter.fromJson(reader)
                9 -> winnings = this.nullableDoubleAdapter.fromJson(reader)
                10 -> taxOnWinnings = this.nullableDoubleAdapter.fromJson(reader)
                11 -> mbbPercentage = this.nullableDoubleAdapter.fromJson(reader)
                12 -> mbbAmount = this.nullableDoubleAdapter.fromJson(reader)
                13 -> {
                    isFreebet = this.booleanAdapter.fromJson(reader)
                    if (isFreebet == null) {
                        val exception: JsonDataException = JsonErrors.unexpectedNull("isFreebet", "is_freebet", reader)
                        throw exception
                    }
                }
                // systemInfo and cashoutValue are nullable with no check, so either may be null or
                // missing.
                14 -> systemInfo = this.systemInfoDtoAdapter.fromJson(reader)
                15 -> {
                    betSelections = this.betSelectionsAdapter.fromJson(reader)
                    if (betSelections == null) {
                        val exception: JsonDataException = JsonErrors.unexpectedNull("betSelections", "bet_selections", reader)
                        throw exception
                    }
                }
                16 -> cashoutValue = this.cashoutValueAdapter.fromJson(reader)
                17 -> mbbFreebetAmount = this.nullableDoubleAdapter.fromJson(reader)
            }
        }
        // The presence checks run only after the whole object is consumed, because a key may
        // arrive anywhere in it.
        reader.endObject()
        // Missing required keys are reported one at a time in this fixed order, so an object
        // lacking both id and stake fails on id.
        if (id == null) {
            val exception: JsonDataException = JsonErrors.missingProperty("id", "id", reader)
            throw exception
        }
        if (betReference == null) {
            val exception: JsonDataException = JsonErrors.missingProperty("betReference", "bet_reference", reader)
            throw exception
        }
        if (betType == null) {
            val exception: JsonDataException = JsonErrors.missingProperty("betType", "bet_type", reader)
            throw exception
        }
        if (placedDateUTC == null) {
            val exception: JsonDataException = JsonErrors.missingProperty("placedDateUTC", "placed_date_utc", reader)
            throw exception
        }
        if (odds == null) {
            val exception: JsonDataException = JsonErrors.missingProperty("odds", "odds", reader)
            throw exception
        }
        if (stake == null) {
            val exception: JsonDataException = JsonErrors.missingProperty("stake", "stake", reader)
            throw exception
        }
        if (isFreebet == null) {
            val exception: JsonDataException = JsonErrors.missingProperty("isFreebet", "is_freebet", reader)
            throw exception
        }
        if (betSelections == null) {
            val exception: JsonDataException = JsonErrors.missingProperty("betSelections", "bet_selections", reader)
            throw exception
        }
        // Arguments are positional, so their order must match the EndedResponseDto constructor;
        // the local mbbPercentage feeds the property written back as mbbPercent.
        return EndedResponseDto(id, betReference, betType, placedDateUTC, closedDateUTC, result,
            odds, stake, taxOnStake, winnings, taxOnWinnings, mbbPercentage, mbbAmount, isFreebet,
            systemInfo, betSelections, cashoutValue, mbbFreebetAmount)
    }

    override fun toJson(writer: JsonWriter, value: EndedResponseDto?) {
        writeEndedResponseDto(writer, value)
    }

    /**
     * Writes every key on each call, in the same order as the options list; nullable values go to
     * their adapters unchanged.
     */
    fun writeEndedResponseDto(
        writer: JsonWriter,
        value: EndedResponseDto?,
    ) {
        // A null value throws instead of producing JSON null, so a nullable field of this type
        // needs a null-safe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value.id)
        writer.name("bet_reference")
        this.stringAdapter.toJson(writer, value.betReference)
        writer.name("bet_type")
        this.stringAdapter.toJson(writer, value.betType)
        writer.name("placed_date_utc")
        this.stringAdapter.toJson(writer, value.placedDateUTC)
        writer.name("closed_date_utc")
        this.nullableStringAdapter.toJson(writer, value.closedDateUTC)
        writer.name("result")
        this.nullableStringAdapter.toJson(writer, value.result)
        writer.name("odds")
        this.doubleAdapter.toJson(writer, value.odds)
        writer.name("stake")
        this.doubleAdapter.toJson(writer, value.stake)
        writer.name("tax_on_stake")
        this.nullableDoubleAdapter.toJson(writer, value.taxOnStake)
        writer.name("winnings")
        this.nullableDoubleAdapter.toJson(writer, value.winnings)
        writer.name("tax_on_winnings")
        this.nullableDoubleAdapter.toJson(writer, value.taxOnWinnings)
        writer.name("mbb_percent")
        this.nullableDoubleAdapter.toJson(writer, value.mbbPercent)
        writer.name("mbb_amount")
        this.nullableDoubleAdapter.toJson(writer, value.mbbAmount)
        writer.name("is_freebet")
        this.booleanAdapter.toJson(writer, value.isFreebet)
        writer.name("system_info")
        this.systemInfoDtoAdapter.toJson(writer, value.systemInfo)
        writer.name("bet_selections")
        this.betSelectionsAdapter.toJson(writer, value.betSelections)
        writer.name("cashout_value")
        this.cashoutValueAdapter.toJson(writer, value.cashoutValue)
        writer.name("mbb_freebet_amount")
        this.nullableDoubleAdapter.toJson(writer, value.mbbFreebetAmount)
        writer.endObject()
    }
}
