/*
 * Holds a country's code and name, with a top section that may be null.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryDto(
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "top") val top: TopDto?
)
