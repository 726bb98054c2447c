/*
 * Describes the handshake reply as nine optional fields, each defaulting to null, so a reply that
 * omits any key still yields an object.
 */
package com.jaldavex.network.api.jwt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi serializes this class through JwtDtoJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class JwtDto(
    @Json(name = "countryCode")val countryCode: String? = null,
    @Json(name = "culture")val culture: String? = null,
    @Json(name = "currency")val currency: String? = null,
    @Json(name = "currencySymbol")val currencySymbol: String? = null,
    @Json(name = "device")val device: String? = null,
    @Json(name = "isAdmin")val isAdmin: Boolean? = null,
    @Json(name = "languageCode")val languageCode: String? = null,
    @Json(name = "siteCode")val siteCode: String? = null,
    @Json(name = "token")val token: String? = null
)
