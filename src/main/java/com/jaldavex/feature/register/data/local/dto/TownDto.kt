/*
 * Town value read and written by Moshi, holding a city name and postal code that both default to
 * null.
 */
package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TownDto(
    @Json(name = "cityName") val cityName: String? = null,
    @Json(name = "postalCode") val postalCode: String? = null,
)
