/*
 * Converts AlraDorTransactionsDto to and from a JSON object with keys winnings, losses and
 * lastMvtId. One Double adapter serves both amounts and one Long adapter serves the movement id.
 * Reading collects each field into a nullable local and builds the DTO only once the object has
 * closed.
 */
package com.jaldavex.user.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonErrors

/**
 * Reads and writes AlraDorTransactionsDto. Only the JSON key "lastMvtId" is used;
 * "lastMovementtId" is just the Kotlin-side property name.
 */
class AlraDorTransactionsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AlraDorTransactionsDto>() {
    /**
     * The key order fixes selectName's indices: 0 is winnings, 1 is losses, 2 is lastMvtId, so
     * reordering this list means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("winnings", "losses", "lastMvtId")
    private val winningsAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "winnings")
    private val lastMovementIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "lastMovementtId")

    /**
     * Writes the keys in a fixed order, and throws on a null value instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: AlraDorTransactionsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("winnings")
        winningsAdapter.toJson(writer, value.winnings)
        writer.name("losses")
        winningsAdapter.toJson(writer, value.losses)
        writer.name("lastMvtId")
        lastMovementIdAdapter.toJson(writer, value.lastMovementtId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AlraDorTransactionsDto {
        reader.beginObject()
        var winnings: Double? = null
        var losses: Double? = null
        var lastMovementId: Long? = null
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value. An
            // explicit JSON null throws at once rather than counting as missing.
            when (reader.selectName(options)) {
                0 -> {
                    winnings = winningsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("winnings", "winnings", reader)
                }
                1 -> {
                    losses = winningsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("losses", "losses", reader)
                }
                2 -> {
                    lastMovementId = lastMovementIdAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("lastMovementtId", "lastMvtId", reader)
                }
                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so both the name
                    // and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Presence is checked only after endObject: {"winnings":1.5,"lastMvtId":7} fails on
        // losses, while adding "losses":0.0 yields (1.5, 0.0, 7).
        val winningsNonNull = winnings ?: throw JsonErrors.missingProperty("winnings", "winnings", reader)
        val lossesNonNull = losses ?: throw JsonErrors.missingProperty("losses", "losses", reader)
        val lastMovementtIdNonNull = lastMovementId ?: throw JsonErrors.missingProperty("lastMovementtId", "lastMvtId", reader)

        return AlraDorTransactionsDto(
            winningsNonNull,
            lossesNonNull,
            lastMovementtIdNonNull
        )
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AlraDorTransactionsDto").append(')')
    }
}
