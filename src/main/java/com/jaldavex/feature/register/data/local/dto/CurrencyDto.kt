package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A currency as the registration steps are stored (JSON).
 */
@JsonClass(generateAdapter = true)
data class CurrencyDto(
    @Json(name = "code") val code: String,
    @Json(name = "label") val label: String,
)
