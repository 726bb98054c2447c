/*
 * Holds the four nullable DRM strings read from or written to JSON objects, each defaulting to
 * null when absent.
 */
package com.jaldavex.streaming.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrmDto(
    @Json(name = "fairplay") val fairplay: String? = null,
    @Json(name = "fairplay_certificate") val fairplayCertificate: String? = null,
    @Json(name = "playready") val playready: String? = null,
    @Json(name = "widevine") val widevine: String? = null
)
