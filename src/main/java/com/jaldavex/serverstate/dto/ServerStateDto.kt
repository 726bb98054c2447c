/*
 * Moshi-mapped server state: a required status string, an optional app details list and an
 * optional string-keyed display map.
 */
package com.jaldavex.serverstate.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerStateDto(
    @Json(name = "status") val status: String,
    @Json(name = "app_details") val appDetails: List<AppDetailsDto>? = null,
    @Json(name = "languages") val languages: Map<String, ServerStateDisplayDto>? = null
)
