/*
 * Holds the parsed validation payload: a list of validation items and an optional count of
 * remaining days to validate.
 */
package com.jaldavex.documents.api.validation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountValidationsDto(
    @Json(name = "kyc_validations")
    val accountValidationItems: List<AccountValidationsItemDto>,
    @Json(name = "remaining_days_to_validate")
    val remainingDaysToValidate: Int?
)
