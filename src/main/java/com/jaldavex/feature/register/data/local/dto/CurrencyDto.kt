package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.Json

/**
 * A currency as the registration steps are stored (JSON).
 */
data class CurrencyDto(
    @Json(name = "code") val code: String,
    @Json(name = "label") val label: String,
)
