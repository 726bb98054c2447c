/*
 * Carries a single required, non-null ip string with no default.
 */
package com.jaldavex.streaming.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpDto(
    @Json(name = "ip") val ip: String
)
