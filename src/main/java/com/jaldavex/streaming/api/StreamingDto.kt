/*
 * Describes one streaming source: provider, eligibility and availability flags, playback URLs,
 * identifiers, a token, a timestamp and nested DRM data.
 */
package com.jaldavex.streaming.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and defaults to null, so any subset of keys can be read.
 */
@JsonClass(generateAdapter = true)
data class StreamingDto(
    @Json(name = "provider") val provider: String? = null,
    @Json(name = "is_user_eligible") val isUserEligible: Boolean? = null,
    @Json(name = "is_available") val isAvailable: Boolean? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "hls_url") val hlsUrl: String? = null,
    @Json(name = "dash_url") val dashUrl: String? = null,
    @Json(name = "external_id") val externalId: String? = null,
    @Json(name = "auth_token") val authToken: String? = null,
    @Json(name = "timestamp") val timestamp: Long? = null,
    @Json(name = "drm") val drm: DrmDto? = null
)
