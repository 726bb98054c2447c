package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A country as the registration steps are stored (JSON).
 */
@JsonClass(generateAdapter = true)
data class CountryDto(
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
)
