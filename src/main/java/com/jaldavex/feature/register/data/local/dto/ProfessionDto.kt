package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A profession as the registration steps are stored (JSON).
 */
@JsonClass(generateAdapter = true)
data class ProfessionDto(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
)
