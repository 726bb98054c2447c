/*
 * Body of the stream response. Every field defaults to null, so any JSON key may be absent.
 */
package com.jaldavex.streaming.providers.img

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImgStreamingProviderResponseDto(
    @Json(name = "eventId") val eventId: String? = null,
    @Json(name = "hlsUrl") val hlsUrl: String? = null,
    @Json(name = "rtmpUrl") val rtmpUrl: String? = null
)
