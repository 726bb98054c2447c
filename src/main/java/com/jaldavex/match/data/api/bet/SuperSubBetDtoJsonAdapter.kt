/*
 * Converts SuperSubBetDto to and from a JSON object with keys status and amount. fromJson gathers
 * known keys into locals, skips unknown ones, and builds the DTO only after endObject. Status must
 * be present and non-null, while amount stays null when the key is absent. toJson rejects a null
 * value and writes status, then amount.
 */
package com.jaldavex.match.data.api.bet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SuperSubBetDtoJsonAdapter( moshi: Moshi) : JsonAdapter<SuperSubBetDto>() {
    /**
     * Name order sets the selectName result: status is 0, amount is 1, and any other key is -1,
     * which the when in fromJson matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "status"
    )

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(),
        "amount"
    )

    override fun fromJson( reader: JsonReader): SuperSubBetDto {
        var status: String? = null
        var amount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If a key repeats, the later value wins. An explicit null status throws here, and
                // an absent one throws after endObject.
                0 -> status = this.stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("status", "status", reader)

                1 -> amount = this.doubleAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return  SuperSubBetDto(
            status = status ?: throw missingProperty(
                "status",
                "status",
                reader
            ), amount = amount
        )
    }

    override fun toJson(
         writer: JsonWriter,
         value: SuperSubBetDto?
    ) {
        @Suppress("NAME_SHADOWING") val value = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 36 is the exact length of GeneratedJsonAdapter(SuperSubBetDto): 21 + 14 + 1
        // characters.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("SuperSubBetDto").append(')')
        }
    }
}
