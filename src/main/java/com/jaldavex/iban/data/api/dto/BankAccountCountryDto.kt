/*
 * JSON shape for a country code paired with an integer length read from the key lenght.
 */
package com.jaldavex.iban.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankAccountCountryDto(
    @Json(name = "countryCode") val countryCode: String,
    @Json(name = "lenght") val length: Int,
)
