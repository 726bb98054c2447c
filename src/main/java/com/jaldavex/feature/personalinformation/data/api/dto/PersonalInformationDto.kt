/*
 * Holds the personal information payload exchanged as JSON. Each snake_case key maps to a nullable
 * property that defaults to null, so any key may be missing from the JSON.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.jaldavex.core.address.data.dto.AddressDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The JSON key postal_address fills the property address.
 */
@JsonClass(generateAdapter = true)
data class PersonalInformationDto(
    @Json(name = "creation_date") val creationDate: Date? = null,
    @Json(name = "email") val email: EmailDto? = null,
    @Json(name = "identity") val identity: IdentityDto? = null,
    @Json(name = "mobile_phone") val mobilePhone: PhoneNumberDto? = null,
    @Json(name = "postal_address") val address: AddressDto? = null,
    @Json(name = "terms_and_conditions") val termsAndConditions: TermsAndConditionsDto? = null,
    @Json(name = "username") val username: String? = null
)
