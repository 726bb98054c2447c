/*
 * Moshi reads a system's "reference" and "name" strings, and a missing or null value makes parsing
 * fail.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemInfoDto(
    @Json(name = "reference") val reference: String,
    @Json(name = "name") val name: String
)
