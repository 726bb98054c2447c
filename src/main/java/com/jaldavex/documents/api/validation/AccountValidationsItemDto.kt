/*
 * Holds one validation entry: its code, whether it is validated, and whether the regulator treats
 * it as mandatory, each read from a snake_case JSON key.
 */
package com.jaldavex.documents.api.validation

import accountvalidation.AccountValidationCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountValidationsItemDto(
    @Json(name = "code")
    val code: AccountValidationCode,
    @Json(name = "is_validated")
    val isValidated: Boolean,
    @Json(name = "is_mandatory_for_regulator")
    val isMandatory: Boolean,
)
