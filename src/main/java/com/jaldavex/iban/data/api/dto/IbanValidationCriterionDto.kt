/*
 * Holds one country's IBAN length rule, mapped from the JSON keys country_code and length.
 */
package com.jaldavex.iban.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class IbanValidationCriterionDto(
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "length") val length: Int,
)
