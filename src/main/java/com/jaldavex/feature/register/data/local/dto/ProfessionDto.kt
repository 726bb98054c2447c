package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.Json

/**
 * A profession as the registration steps are stored (JSON).
 */
data class ProfessionDto(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
)
