/*
 * Holds one district as three required strings, mapped from snake_case JSON keys by
 * DistrictDtoJsonAdapter.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistrictDto(
    @Json(name = "district_code") val code: String,
    @Json(name = "district_display_name") val displayName: String,
    @Json(name = "district_legacy_jaldavex_id") val legacyJaldavexId: String
)
