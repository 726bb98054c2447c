/*
 * Holds the four strings sent as the handshake body; none is nullable or defaulted, so its adapter
 * requires every key.
 */
package com.jaldavex.network.api.jwt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JwtRequestBodyDto(
    @Json(name = "channel")val channel : String,
    @Json(name = "universe")val universe : String,
    @Json(name = "languageCode")val languageCode : String,
    @Json(name = "siteCode")val siteCode : String
 )
