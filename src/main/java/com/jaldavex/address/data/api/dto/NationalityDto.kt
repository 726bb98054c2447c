/*
 * Pairs a country name, sent under the JSON key wording, with its country code.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NationalityDto(
    @Json(name = "wording") val countryName: String,
    @Json(name = "country_code") val countryCode: String
)
