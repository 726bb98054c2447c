/*
 * Converts AccountValidationsDto to and from JSON with Moshi, using the key names given in the
 * data class annotations. fromJson reads the object once, matches each key by index against
 * options and hands the value to one of two field adapters, then builds the DTO after the object
 * closes. toJson writes both keys in a fixed order.
 */
package com.jaldavex.documents.api.validation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

internal class AccountValidationsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountValidationsDto>() {
    /**
     * The index order here sets the branch numbers in fromJson: 0 is the item list and 1 is the
     * day count.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("kyc_validations", "remaining_days_to_validate")

    private val accountValidationItemsAdapter: JsonAdapter<List<AccountValidationsItemDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AccountValidationsItemDto::class.java), emptySet(), "accountValidationItems")

    /**
     * Uses the boxed Integer type, so an explicit JSON null reads as null instead of failing.
     */
    private val remainingDaysToValidateAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "remainingDaysToValidate")

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AccountValidationsDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountValidationsDto {
        var accountValidationItems: List<AccountValidationsItemDto>? = null
        var remainingDaysToValidate: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the list throws unexpectedNull, and if the key appears twice,
                // the last value wins.
                0 -> accountValidationItems =
                    accountValidationItemsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("accountValidationItems",
                        "kyc_validations", reader)

                1 -> remainingDaysToValidate = remainingDaysToValidateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing list throws missingProperty, while an absent day count simply stays null.
        return AccountValidationsDto(accountValidationItems ?: throw JsonErrors.missingProperty("accountValidationItems",
                "kyc_validations", reader), remainingDaysToValidate)
    }

    override fun toJson(writer: JsonWriter, value_: AccountValidationsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kyc_validations")
        accountValidationItemsAdapter.toJson(writer, value_.accountValidationItems)
        writer.name("remaining_days_to_validate")
        remainingDaysToValidateAdapter.toJson(writer, value_.remainingDaysToValidate)
        writer.endObject()
    }
}
