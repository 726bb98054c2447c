package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A district as the registration steps are stored (JSON).
 */
@JsonClass(generateAdapter = true)
data class DistrictDto(
    @Json(name = "name") val name: String,
    @Json(name = "legacyId") val legacyId: Long,
    @Json(name = "code") val code: String,
)
