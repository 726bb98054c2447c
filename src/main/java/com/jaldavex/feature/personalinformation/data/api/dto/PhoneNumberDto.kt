/*
 * Carries a phone number as a country calling code plus the number, both nullable strings
 * defaulting to null.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneNumberDto(
    @Json(name = "country_calling_code") val countryCallingCode: String? = null,
    @Json(name = "phone_number") val phoneNumber: String? = null
)
