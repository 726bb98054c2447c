/*
 * Converts NoTaxEligibilityDto to and from a JSON object keyed by snake_case names. No property
 * has a default, so fromJson needs neither a mask nor a reflective constructor. It keeps each
 * value in a nullable local and rejects JSON nulls while reading. After the object closes, it
 * throws if any key never appeared and otherwise calls the constructor directly.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class NoTaxEligibilityDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NoTaxEligibilityDto>() {
    /**
     * Positions 0 to 2 of these JSON keys must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min_selections",
            "enable_for_system_bet", "enable_for_freebet")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "minSelections")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "enableForSystemBet")

    override fun toJson(writer: JsonWriter, value: NoTaxEligibilityDto?) {
        if (value == null) {
            // Null input is refused; wrap this adapter with nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min_selections")
        intAdapter.toJson(writer, value.minSelections)

        writer.name("enable_for_system_bet")
        booleanAdapter.toJson(writer, value.enableForSystemBet)

        writer.name("enable_for_freebet")
        booleanAdapter.toJson(writer, value.enableForFreebet)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NoTaxEligibilityDto {
        // These locals are nullable only to tell a key not yet seen apart from a real value.
        var minSelections: Int? = null
        var enableForSystemBet: Boolean? = null
        var enableForFreebet: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Errors name both the property and the JSON key, for example minSelections
                    // and min_selections.
                    minSelections = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("minSelections",
                            "min_selections", reader)
                }

                1 -> {
                    enableForSystemBet = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("enableForSystemBet",
                            "enable_for_system_bet", reader)
                }

                2 -> {
                    enableForFreebet = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("enableForFreebet",
                            "enable_for_freebet", reader)
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so an empty object reports min_selections first; a
        // duplicate key keeps the last value read.
        return NoTaxEligibilityDto(
                minSelections ?: throw JsonErrors.missingProperty("minSelections", "min_selections", reader),
                enableForSystemBet ?: throw JsonErrors.missingProperty("enableForSystemBet",
                        "enable_for_system_bet", reader),
                enableForFreebet ?: throw JsonErrors.missingProperty("enableForFreebet", "enable_for_freebet",
                        reader)
        )
    }

    /**
     * Fixed label; 41 is the builder's initial capacity.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NoTaxEligibilityDto").append(')')
    }
}
