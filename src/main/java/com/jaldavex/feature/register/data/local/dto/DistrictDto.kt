package com.jaldavex.feature.register.data.local.dto

import com.squareup.moshi.Json

/**
 * A district as the registration steps are stored (JSON).
 */
data class DistrictDto(
    @Json(name = "name") val name: String,
    @Json(name = "legacyId") val legacyId: Long,
    @Json(name = "code") val code: String,
)
