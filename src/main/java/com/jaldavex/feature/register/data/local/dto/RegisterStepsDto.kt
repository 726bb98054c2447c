/*
 * Holds the answers gathered across registration steps as one Moshi-serializable value. Every
 * field has a default: a null, an empty list, or ProtectedPropertyJson(null) for password and
 * email. A JSON object missing a key therefore still decodes. Nested values such as town, country,
 * district, job and currency are their own DTO types, which Moshi converts with their adapters.
 */
package com.jaldavex.feature.register.data.local.dto

import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import registration.GenderDto
import registration.WelcomeXpChoiceTypeDto

@JsonClass(generateAdapter = true)
data class RegisterStepsDto(
    @Json(name = "gender") val gender: GenderDto? = null,
    @Json(name = "firstname") val firstname: String? = null,
    @Json(name = "firstnamesList") val firstNamesList: List<String> = emptyList(),
    @Json(name = "lastname") val lastname: String? = null,
    @Json(name = "birthdate") val birthdate: String? = null,
    @Json(name = "username") val username: String? = null,
    @Json(name = "password") val password: ProtectedPropertyJson = ProtectedPropertyJson(null),
    @Json(name = "email") val email: ProtectedPropertyJson = ProtectedPropertyJson(null),
    @Json(name = "phoneNumber") val phoneNumber: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "additionalAddress") val additionalAddress: String? = null,
    @Json(name = "town") val town: TownDto? = null,
    @Json(name = "birthplaceCountry") val birthplaceCountry: CountryDto? = null,
    @Json(name = "birthplaceTown") val birthplaceTown: TownDto? = null,
    @Json(name = "conditions") val conditions: Boolean? = null,
    @Json(name = "newsletter") val newsletter: Boolean? = null,
    @Json(name = "referral") val referral: String? = null,
    @Json(name = "promotionalCode") val promotionalCode: String? = null,
    @Json(name = "postCode") val postCode: String? = null,
    @Json(name = "docUploadFFenabled")val docUploadFFEnabled: Boolean? = null,
    @Json(name = "district") val district: DistrictDto? = null,
    @Json(name = "civilId") val civilId: String? = null,
    @Json(name = "taxId") val taxId: String? = null,
    @Json(name = "idNumber") val idNumber: String? = null,
    @Json(name = "nationality") val nationality: CountryDto? = null,
    @Json(name = "job") val job: ProfessionDto? = null,
    @Json(name = "welcomeXpChoice") val welcomeXpChoice: WelcomeXpChoiceTypeDto? = null,
    @Json(name = "pesel") val pesel: String? = null,
    @Json(name = "country") val country: CountryDto? = null,
    @Json(name = "currency") val currency: CurrencyDto? = null
)
