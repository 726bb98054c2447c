/*
 * Serializes PaymentApprovalRequestDto as {"accept": true or false} and parses it back, using the
 * Moshi boolean adapter for its one field. Parsing ignores extra keys and fails when accept is
 * missing or null.
 */
package com.jaldavex.feature.evretix.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.JsonErrors

class PaymentApprovalRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentApprovalRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("accept")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "accept")

    override fun toJson(writer: JsonWriter, value: PaymentApprovalRequestDto?) {
        // Writing a null object throws rather than emitting JSON null, so wrap the adapter with
        // nullSafe() when null must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("accept")
        booleanAdapter.toJson(writer, value.accept)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PaymentApprovalRequestDto {
        // Null means accept has not been read yet, which is distinct from false.
        var accept: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accept = booleanAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("accept", "accept", reader)
                }
                else -> {
                    // selectName does not consume an unmatched name, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"other":1}, the loop only skips, accept stays null and the missing-property error
        // is thrown.
        return PaymentApprovalRequestDto(
            accept = accept ?: throw JsonErrors.missingProperty("accept", "accept", reader)
        )
    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("PaymentApprovalRequestDto").append(')') }
    }
}
