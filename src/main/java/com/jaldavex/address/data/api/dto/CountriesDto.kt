/*
 * Models the JSON payload listing countries and allowed countries, each with a default; all four
 * keys are required and non-null.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountriesDto(
    @Json(name = "countries")
    val countries: List<CountryDto>,
    @Json(name = "default_country")
    val defaultCountry: CountryDto,
    @Json(name = "allowed_countries")
    val allowedCountries: List<CountryDto>,
    @Json(name = "default_allowed_country")
    val defaultAllowedCountry: CountryDto
)
