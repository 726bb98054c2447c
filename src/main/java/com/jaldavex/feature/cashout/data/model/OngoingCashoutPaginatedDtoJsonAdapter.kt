/*
 * Maps the single-key JSON object {"cashouts": [...]} to OngoingCashoutPaginatedDto and back. Each
 * list element goes through whichever adapter the given Moshi instance supplies for
 * OngoingCashoutOfferDto. Unknown keys are skipped during reading. The cashouts key must be
 * present and must not be null, although an empty array is accepted.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

class OngoingCashoutPaginatedDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OngoingCashoutPaginatedDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cashouts")

    /**
     * The parameterized List type makes Moshi decode each array element with the
     * OngoingCashoutOfferDto adapter.
     */
    private val listAdapter: JsonAdapter<List<OngoingCashoutOfferDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OngoingCashoutOfferDto::class.java,
            ),
            emptySet(),
            "cashouts",
        )

    override fun toJson(
        writer: JsonWriter,
        value: OngoingCashoutPaginatedDto?,
    ) {
        writeValue(writer, value)
    }

    override fun fromJson(reader: JsonReader): OngoingCashoutPaginatedDto {
        var cashouts: List<OngoingCashoutOfferDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array throws here, while [] yields an empty list.
                0 -> cashouts = listAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("cashouts", "cashouts", reader)
                -1 -> {
                    // Other keys, such as any paging fields, are discarded along with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without cashouts fails instead of producing a DTO with no list.
        return OngoingCashoutPaginatedDto(
            cashouts = cashouts ?: throw JsonErrors.missingProperty("cashouts", "cashouts", reader),
        )
    }

    fun writeValue(
        writer: JsonWriter,
        value_: OngoingCashoutPaginatedDto?,
    ) {
        // Null input always throws; use nullSafe() when a null wrapper must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cashouts")
        listAdapter.toJson(writer, value_.cashouts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OngoingCashoutPaginatedDto)"
}
