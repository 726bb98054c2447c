/*
 * Holds identity fields mapped to snake_case JSON keys: seven nullable values that default to
 * null, and a middleNames list that defaults to empty.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import registration.GenderDto as AmountViewState

/**
 * Every parameter has a default, so an empty JSON object still yields an instance.
 */
@JsonClass(generateAdapter = true)
data class IdentityDto(
    @Json(name = "birth_city") val birthCity: String? = null,
    @Json(name = "birth_country") val birthCountry: String? = null,
    @Json(name = "birth_country_code") val birthCountryCode: String? = null,
    @Json(name = "birthdate") val birthdate: String? = null,
    @Json(name = "firstname") val firstName: String? = null,
    @Json(name = "gender") val gender: AmountViewState? = null,
    @Json(name = "lastname") val lastName: String? = null,
    @Json(name = "middle_names") val middleNames: List<String> = listOf()
)
