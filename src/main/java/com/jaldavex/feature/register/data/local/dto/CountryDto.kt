package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.Json

/**
 * A country as the registration steps are stored (JSON).
 */
data class CountryDto(
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
)
