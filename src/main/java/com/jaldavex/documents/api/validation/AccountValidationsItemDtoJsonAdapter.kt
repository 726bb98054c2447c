/*
 * Converts AccountValidationsItemDto to and from JSON with Moshi. fromJson gathers the three
 * fields into nullable locals while it scans the keys, then requires all three once the object
 * ends. toJson always writes all three keys in the same order as the options list.
 */
package com.jaldavex.documents.api.validation

import accountvalidation.AccountValidationCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

internal class AccountValidationsItemDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountValidationsItemDto>() {
    /**
     * Positions 0, 1 and 2 are the branch numbers checked in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "is_validated", "is_mandatory_for_regulator")

    private val codeAdapter: JsonAdapter<AccountValidationCode> =
        moshi.adapter(AccountValidationCode::class.java, emptySet(), "code")

    /**
     * A single primitive boolean adapter serves both flag fields, since they have the same type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isValidated")

    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AccountValidationsItemDto")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): AccountValidationsItemDto {
        var code: AccountValidationCode? = null
        var isValidated: Boolean? = null
        var isMandatory: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each field rejects an explicit JSON null with unexpectedNull, naming both the
                // Kotlin property and the JSON key.
                0 -> code = codeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("code", "code", reader)
                1 -> isValidated = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isValidated", "is_validated", reader)
                2 -> isMandatory = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isMandatory", "is_mandatory_for_regulator", reader)
                -1 -> {
                    // Keys outside the options list are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object that has code and is_validated but no is_mandatory_for_regulator
        // fails here with missingProperty for isMandatory.
        return AccountValidationsItemDto(code ?: throw JsonErrors.missingProperty("code", "code", reader), isValidated ?: throw JsonErrors.missingProperty("isValidated", "is_validated", reader), isMandatory ?: throw JsonErrors.missingProperty("isMandatory", "is_mandatory_for_regulator", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AccountValidationsItemDto?) {
        // A null item cannot be written, so callers that need nulls must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("is_validated")
        booleanAdapter.toJson(writer, value_.isValidated)
        writer.name("is_mandatory_for_regulator")
        booleanAdapter.toJson(writer, value_.isMandatory)
        writer.endObject()
    }
}
